/*
 * A read view of an option set keyed by c_2, where each option carries a value and an
 * OptionRequirement, plus static helpers that merge two views into a W_2. merge seeds a builder
 * from the second view and runs each key of the first through mergeOption, which combines the
 * parts of the M_2.A value and copies any other key directly.
 */
package app.camera2;

import F.M_2;
import F.U_2;
import F.W_2;
import F.c_2;

import java.util.Objects;
import java.util.Set;

public interface ConfigOptions {

    Object retrieveOption(c_2 id, Object valueIfMissing);

    Object retrieveOptionWithRequirement(c_2 id, OptionRequirement priority);

    Object retrieveValue(c_2 id);

    boolean containsOption(c_2 id);

    OptionRequirement getOptionRequirement(c_2 id);

    void visitOptions(A5.f_2 action);

    Set getKeys();

    Set getValueSet(c_2 id);

    /**
     * Merges two configurations into one, starting from {@code configTwo} and writing
     * every option of {@code configOne} over it.
     *
     * @param configOne the first configuration to merge.
     * @param configTwo the second configuration to merge.
     * @return the merged configuration.
     */
    static W_2 merge(ConfigOptions configOne,
                     ConfigOptions configTwo) {
        // Two nulls return the shared W_2.c instead of building one.
        if (configOne == null && configTwo == null) {
            return W_2.c;
        }

        U_2 builder;
        if (configTwo != null) {
            builder = U_2.d(
                    configTwo);
        } else {
            builder = U_2.c();
        }

        if (configOne != null) {
            for (c_2 id : (Set<c_2>) configOne.getKeys()) {
                mergeOption(builder, configTwo, configOne, id);
            }
        }

        return W_2.a(builder);
    }

    static void mergeOption(U_2 destAllOptions,
            ConfigOptions configTwo, ConfigOptions configOne, c_2 id) {
        if (Objects.equals(id, M_2.A)) {
            // Parts left unset in the first value are taken from the second one.
            O.b_2 rangeOnly1 = (O.b_2) configOne.retrieveOption(
                    id, null);
            O.b_2 rangeOnly2 = null;
            if (configTwo != null) {
                rangeOnly2 = (O.b_2) configTwo.retrieveOption(
                        id, null);
            }

            OptionRequirement priority = configOne.getOptionRequirement(
                    id);

            // Example: configOne with (null, U, 0) and configTwo with (L, V, 2) give (L, U, 2); a
            // non-null part or a non-zero c in configOne always wins. With no value in configOne,
            // configTwo's value, possibly null, is written.
            if (rangeOnly1 != null) {
                if (rangeOnly2 != null) {
                    O.a_2 lower =
                            rangeOnly1.a == null ? rangeOnly2.a : rangeOnly1.a;
                    O.c_2 upper =
                            rangeOnly1.b == null ? rangeOnly2.b : rangeOnly1.b;
                    int stability =
                            rangeOnly1.c == 0 ? rangeOnly2.c : rangeOnly1.c;
                    rangeOnly1 =
                            new O.b_2(lower, upper, stability);
                }
            } else {
                rangeOnly1 = rangeOnly2;
            }
            // The requirement always comes from configOne, even when the stored value came from
            // configTwo.
            destAllOptions.l(id, priority, rangeOnly1);
        } else {
            // Any other key is written with configOne's requirement and value, whatever configTwo
            // held.
            destAllOptions.l(id,
                    configOne.getOptionRequirement(id),
                    configOne.retrieveValue(id));
        }
    }
}
