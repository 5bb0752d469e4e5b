// Stand-in for the ads SDK's ExperimentIds type.
package unnamed;

public final class ExperimentIds {
    public static final Flag<String> firstId = FlagFactory.stringFlag("gad:experiment_id:first", "");
    public static final Flag<String> secondId = FlagFactory.stringFlag("gad:experiment_id:second", "");
    public static final Flag<String> thirdId = FlagFactory.stringFlag("gad:experiment_id:third", "");
    public static final Flag<String> fourthId = FlagFactory.stringFlag("gad:experiment_id:fourth", "");
    public static final Flag<String> fifthId = FlagFactory.stringFlag("gad:experiment_id:fifth", "");
    public static final Flag<String> sixthId = FlagFactory.stringFlag("gad:experiment_id:sixth", "");
    public static final Flag<String> seventhId = FlagFactory.stringFlag("gad:experiment_id:seventh", "");
    public static final Flag<String> eighthId = FlagFactory.stringFlag("gad:experiment_id:eighth", "");
    public static final Flag<String> ninthId = FlagFactory.stringFlag("gad:experiment_id:ninth", "");
    public static final Flag<String> tenthId = FlagFactory.stringFlag("gad:experiment_id:tenth", "");
    public static final Flag<String> eleventhId = FlagFactory.stringFlag("gad:experiment_id:eleventh", "");
}
