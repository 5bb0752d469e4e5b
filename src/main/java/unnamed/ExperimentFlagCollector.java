/*
 * Collects experiment ID strings for callers. getStringValues reads each flag in stringFlags
 * through the registry's flag reader and keeps the non-empty values. It then appends whatever
 * Utils.addFlagValue gathers from a dynamite-module flag and eleven fixed ExperimentIds flags. The
 * three collections are public and filled by other code before getStringValues is called.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ExperimentFlagCollector {
    public final Collection<Flag<?>> allFlags = new ArrayList<>();
    public final Collection<Flag<String>> stringFlags = new ArrayList<>();
    public final Collection<Flag<String>> secondaryStringFlags = new ArrayList<>();

    public final List<String> getStringValues() {
        ArrayList<String> values = new ArrayList<>();

        // TextUtils.isEmpty is true for null and for "", so flags that read as either are left
        // out.
        for (Flag<String> flag : stringFlags) {
            String value = AdsRegistry.instance.flagReader.read(flag);
            if(!TextUtils.isEmpty(value)) {
                values.add(value);
            }
        }

        // The fixed flags fill a separate list that is appended at the end, so registered flag
        // values always come before them in the result.
        ArrayList<String> finalValues = new ArrayList<>();
        // A new string flag with an empty default is built on each call, not reused.
        Utils.addFlagValue(finalValues, FlagFactory.stringFlag("gad:dynamite_module:experiment_id", ""));

        Utils.addFlagValue(finalValues, ExperimentIds.firstId);
        Utils.addFlagValue(finalValues, ExperimentIds.secondId);
        Utils.addFlagValue(finalValues, ExperimentIds.thirdId);
        Utils.addFlagValue(finalValues, ExperimentIds.fourthId);
        Utils.addFlagValue(finalValues, ExperimentIds.fifthId);
        // The order of these calls sets the output order; eleventhId is added between fifthId and
        // sixthId.
        Utils.addFlagValue(finalValues, ExperimentIds.eleventhId);
        Utils.addFlagValue(finalValues, ExperimentIds.sixthId);
        Utils.addFlagValue(finalValues, ExperimentIds.seventhId);
        Utils.addFlagValue(finalValues, ExperimentIds.eighthId);
        Utils.addFlagValue(finalValues, ExperimentIds.ninthId);
        Utils.addFlagValue(finalValues, ExperimentIds.tenthId);

        values.addAll(finalValues);

        return values;
    }


}
