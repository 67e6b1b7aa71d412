/*
 * Holds a list of cells that is read as a square grid by column and row, and turns an object's
 * @ToJson and @FromJson methods into adapters. The list-based constructor stores the nested list
 * flattened and sets size to the outer list's length. cellAt reads one cell at row*size+col.
 * registerAdapters walks the given object's class and its superclasses and sorts each annotated
 * method by signature into a writer- or reader-based DelegatingAdapter or a single-value
 * ConvertingAdapter. It rejects duplicates, then inserts one AdapterFactory holding both groups
 * into the same adapters list at position size.
 */
package app.keyinput;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.collections.ListConversions;
import app.collections.NestedLists;
import app.json.Adapter;
import app.json.AdapterFactory;
import app.json.ConvertingAdapter;
import app.json.DelegatingAdapter;
import app.json.FromJson;
import app.json.JsonAdapter;
import app.json.JsonReader;
import app.json.JsonWriter;
import app.json.ToJson;
import app.jsonutil.AnnotationUtil;

public final class JsonAdapterRegistry {
  /**
   * Both roles share this list: cellAt reads EventModel cells from it, and registerAdapters
   * inserts AdapterFactory entries into it.
   */
  public ArrayList adapters;
  /**
   * Side length that cellAt uses for its bounds and index math, and the insertion position that
   * registerAdapters uses and then increments.
   */
  public int size;

  public JsonAdapterRegistry(final ArrayList startingColor) {
    EventModel background = EventModel.Background;
    int count = startingColor.size();
    this.adapters = new ArrayList<EventModel>(count * count);
    this.size = count;
    int cellCount = count * count;

    for(int index = 0; index < cellCount; ++index) {
      this.adapters.add(background);
    }

    // Replaces the list built above with the flattened nested list; cellAt expects row r, column c
    // at index r*size+c.
    this.adapters = ListConversions.toArrayList(NestedLists.flatten(startingColor));
  }

  public JsonAdapterRegistry() {
    this.adapters = new ArrayList();
    this.size = 0;
  }
  
  public EventModel cellAt(final int col, final int row) {
    int size = this.size;
    boolean outOfBounds = !(0 <= col&&col<size);
    
    // The column is checked first, so when both are out of range the column is reported; e.g. size
    // 3, col 5, row 7 gives "Index 5 is out of 0..2 matrix bound". With size 0 every index fails.
    Integer indexOutOfRange = outOfBounds?Integer.valueOf(col):((!(0<=row&&row<size))?Integer.valueOf(row):null);
    if (indexOutOfRange != null) {
      throw new IndexOutOfBoundsException("Index " + indexOutOfRange + " is out of 0.." + (size - 1) + " matrix bound");
    } else {
      List matrix = adapters;
      // Row-major index: with size 3, col 1 and row 2 give 2*3+1 = 7.
      int index = row * size + col;
      return (EventModel) matrix.get(index);
    }
  }

  /**
   * Inside this method, adapters is the argument and the field is reached only as this.adapters; a
   * null argument fails at getClass with a NullPointerException.
   */
  public void registerAdapters(Object adapters) {
    Class type = adapters.getClass();
    ArrayList toAdapters = new ArrayList();
    ArrayList fromAdapters = new ArrayList();

    // Scans the runtime class first, then each superclass, stopping before Object; interfaces are
    // never visited.
    while (type != Object.class) {
      for (final Method method : type.getDeclaredMethods()) {

        if (method.isAnnotationPresent(ToJson.class)) {
          // Lets the later reflective call reach private or package-private methods.
          method.setAccessible(true);
          Adapter adapter;

          final Type returnType = method.getGenericReturnType();
          final Type[] parameterTypes = method.getGenericParameterTypes();
          final Annotation[][] parameterAnnotations = method.getParameterAnnotations();

          boolean findNullable;
          // Writer form: JsonWriter first, void return, the value at index 1, then only
          // parameterized JsonAdapter delegates. For example, void toJson(JsonWriter w, Point p,
          // JsonAdapter<Integer> d) has length 3, and only index 2 is checked; with exactly two
          // parameters the delegate check passes with nothing to test.
          if (parameterTypes.length >= 2 && parameterTypes[0] == JsonWriter.class && returnType == void.class
                  && hasOnlyAdapterParameters(parameterTypes, 2)) {
            // Writer-based method, optionally followed by delegate adapters.
            adapter = new DelegatingAdapter(parameterTypes[1],
                    AnnotationUtil.jsonAnnotations(parameterAnnotations[1]),
                    adapters,
                    method,
                    parameterTypes.length,
                    2,
                    true,
                    0);
          } else if (parameterTypes.length == 1 && returnType != void.class) {
            // Method converting a single value.
            Set noAnnotations = AnnotationUtil.NO_ANNOTATIONS;
            // The adapter is keyed by the parameter's type and that parameter's JSON annotations,
            // while the method's own JSON annotations are passed in separately.
            Set methodAnnotations = AnnotationUtil.jsonAnnotations(method.getAnnotations());
            Set qualifierAnnotations = AnnotationUtil.jsonAnnotations(parameterAnnotations[0]);
            Annotation[] parameterAnnotations1 = parameterAnnotations[0];

            int index = 0;
            int length = parameterAnnotations1.length;
            while (true) {
              if (index >= length) {
                findNullable=false;
                break;
              }
              // Matches by simple name only, so an annotation called Nullable from any package
              // counts; the loop stops at the first match and leaves false when there is none.
              if (parameterAnnotations1[index].annotationType().getSimpleName().equals("Nullable")) {
                findNullable=true;
                break;
              }
              index++;
            }

            adapter = new ConvertingAdapter(parameterTypes[0],
                    qualifierAnnotations,
                    adapters,
                    method,
                    parameterTypes.length,
                    findNullable, parameterTypes, returnType, qualifierAnnotations, methodAnnotations, 0);
          } else {
            // Unexpected signature.
            throw new IllegalArgumentException(
                    "Unexpected signature for " + method + ".\n"
                            + "@ToJson method signatures may have one of the following structures:\n"
                            + "    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n"
                            + "    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n"
                            + "    <any access modifier> R toJson(T value) throws <any>;\n"
            );
          }

          // A non-null result from AdapterFactory.get for the same type and annotation set counts
          // as a clash; because subclasses are scanned first, the subclass method is listed first.
          Adapter conflicting = AdapterFactory.get(toAdapters, adapter.type, adapter.annotations);
          if (conflicting != null) {
            throw new IllegalArgumentException(
                    "Conflicting @ToJson methods:\n"
                            + "    " + conflicting.method + "\n"
                            + "    " + adapter.method
            );
          }
          toAdapters.add(adapter);
        }

        if (method.isAnnotationPresent(FromJson.class)) {
          method.setAccessible(true);
          Adapter adapter;

          final Type adapterType = method.getGenericReturnType();
          final Set noAnnotations = AnnotationUtil.NO_ANNOTATIONS;
          final Set annotations = AnnotationUtil.jsonAnnotations(method.getAnnotations());
          final Type[] parameterTypes = method.getGenericParameterTypes();
          final Annotation[][] parameterAnnotations = method.getParameterAnnotations();
          // Reader form: JsonReader first, non-void return, then only JsonAdapter delegates. A
          // lone fromJson(JsonReader) lands here, not in the single-value branch, because this
          // test runs first.
          if (parameterTypes.length >= 1
                  && parameterTypes[0] == JsonReader.class
                  && adapterType != void.class
                  && hasOnlyAdapterParameters(parameterTypes, 1)) {

            adapter = new DelegatingAdapter(adapterType,
                    annotations,
                    adapters,
                    method,
                    parameterTypes.length,
                    1,
                    true,
                    1);
          } else if (parameterTypes.length == 1
                  && adapterType != void.class) {

            // For the single-value form the key is the return type plus the method's JSON
            // annotations, while the parameter's annotations go in as qualifiers.
            Set qualifierAnnotations = AnnotationUtil.jsonAnnotations(parameterAnnotations[0]);
            Annotation[] parameterAnnotations1 = parameterAnnotations[0];

            boolean findNullable;
            int index = 0;
            int length = parameterAnnotations1.length;
            while (true) {
              if (index >= length) {
                findNullable=false;
                break;
              }
              if (parameterAnnotations1[index].annotationType().getSimpleName().equals("Nullable")) {
                findNullable=true;
                break;
              }
              index++;
            }

            adapter = new ConvertingAdapter(adapterType,
                    annotations,
                    adapters,
                    method,
                    parameterTypes.length,
                    findNullable, parameterTypes, adapterType,
                    qualifierAnnotations, annotations, 1);
          } else {
            throw new IllegalArgumentException(
                    "Unexpected signature for " + method + ".\n"
                            + "@FromJson method signatures may have one of the following structures:\n"
                            + "    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n"
                            + "    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n"
                            + "    <any access modifier> R fromJson(T value) throws <any>;\n"
            );
          }

          // Same duplicate rule as for @ToJson, but checked only among @FromJson adapters, so one
          // type may have one method of each kind.
          Adapter conflicting = AdapterFactory.get(fromAdapters, adapter.type, adapter.annotations);
          if (conflicting != null) {
            throw new IllegalArgumentException(
                    "Conflicting @FromJson methods:\n"
                            + "    " + conflicting.method + "\n"
                            + "    " + adapter.method
            );
          }
          fromAdapters.add(adapter);
        }
      }

      type = type.getSuperclass();
    }

    // Runs only after the whole hierarchy has been scanned, so annotated methods in any superclass
    // are enough.
    if (toAdapters.isEmpty() && fromAdapters.isEmpty()) {
      throw new IllegalArgumentException(
              "Expected at least one @ToJson or @FromJson method on " + adapters.getClass().getName()
      );
    }

    AdapterFactory factory = new AdapterFactory(toAdapters, fromAdapters);
    // Inserts at index size, shifting later entries, then increments size; starting from the
    // no-argument constructor, three calls place factories at 0, 1 and 2.
    this.adapters.add(this.size++, factory);

  }

  // True when every parameter from start on is a parameterized JsonAdapter.
  private static boolean hasOnlyAdapterParameters(Type[] parameterTypes, int start) {
    for (int index = start; index < parameterTypes.length; index++) {
      Type type = parameterTypes[index];
      // A raw JsonAdapter parameter is a plain Class, not a ParameterizedType, so it fails this
      // test like any other type.
      if (!(type instanceof ParameterizedType)
              || ((ParameterizedType) type).getRawType() != JsonAdapter.class) {
        return false;
      }
    }
    return true;
  }
}
