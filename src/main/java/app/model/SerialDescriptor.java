/*
 * Describes a structure as an indexed run of elements, each with a name, type descriptor,
 * annotations and nullability. It also gives a name, kind and flags for the whole structure.
 */
package app.model;

import java.util.List;

import app.paint.PainterResources;

public interface SerialDescriptor {
    List                  getAnnotations();
    List                  getAnnotationsAt(int index);
    int                   getSize();
    SerialDescriptor      getTypeAt(int index);
    String                getName();
    String                getNameAt(int index);
    PainterResources getKind();
    int                   indexOfName(String name);
    boolean               isInline();
    boolean               isNullable();
    boolean               isNullableAt(int index);
}
