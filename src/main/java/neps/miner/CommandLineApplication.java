/*
 * Parses command-line options into a Params object and runs the miner with it, turning parse
 * failures into exit status 1. The constructor builds the option table. run copies only the
 * options actually given, so Params defaults stand for the rest, then runs a Miner and returns 0.
 */
package neps.miner;

import neps.comm.Params;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.OptionBuilder;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.cli.PosixParser;

/**
 * System entry point and command-line application.
 */

public class CommandLineApplication {
    protected Options options = null;

    public CommandLineApplication() {
        initOptions();
    }

    /**
     * Initialize the supported command line options.
     */
    @SuppressWarnings("static-access")
    protected void initOptions() {
        // Each option takes one argument. run checks options by their long names and reads -p and
        // -o by their short names, which refer to the same options.
        this.options = new Options();
        this.options.addOption(OptionBuilder
                .withLongOpt("dataset")
                .withDescription(
                        "specifies dataset"
                )
                .withType(String.class)
                .hasArg()
                .create("d")
        );
        this.options.addOption(OptionBuilder
                .withLongOpt("support_pos")
                .withDescription(
                        "specifies the minimum support in poisitive dataset(default: auto)"
                )
                .withType(Double.class)
                .hasArg()
                .create("sp")
        );
        this.options.addOption(OptionBuilder
                .withLongOpt("support_neg")
                .withDescription(
                        "specifies the maximum support in poisitive dataset(default: auto)"
                )
                .withType(Double.class)
                .hasArg()
                .create("sn")
        );
        this.options.addOption(OptionBuilder
                .withLongOpt("isPostive")
                .withDescription(
                        "specifies whether mine eps in positive dataset or not(default: auto)"
                )
                .withType(Boolean.class)
                .hasArg()
                .create("p")
        );
        this.options.addOption(OptionBuilder
                .withLongOpt("eps2File")
                .withDescription(
                        "specifies the result file to store mined eps (default: auto)"
                )
                .withType(String.class)
                .hasArg()
                .create("o")
        );
    }

    public int run(String[] args) {
        // Apache Commons CLI's PosixParser raises ParseException for an unknown option or a
        // missing argument.
        CommandLineParser parser = new PosixParser();
        CommandLine cmd = null;
        Params params = new Params();
        try {
            cmd = parser.parse(this.options, args);
            if (cmd.hasOption("dataset")) {
                params.setDataset(cmd.getOptionValue("dataset"));
            }
            if (cmd.hasOption("support_pos")) {
                // Double.parseDouble throws NumberFormatException on text such as "abc", and the
                // catch below reports it as a parse failure.
                params.setSupp_pos(Double.parseDouble(cmd.getOptionValue("support_pos")));
            }
            if (cmd.hasOption("support_neg")) {
                params.setSupp_neg(Double.parseDouble(cmd.getOptionValue("support_neg")));
            }
            if (cmd.hasOption("isPostive")) {
                // Boolean.parseBoolean gives true only for "true" in any letter case; any other
                // text, such as "yes", sets false.
                params.setPostive(Boolean.parseBoolean(cmd.getOptionValue("p")));
            }
            if (cmd.hasOption("eps2File")) {
                params.setEps2File(cmd.getOptionValue("o"));
            }
        } catch (ParseException | NumberFormatException ex) {
            System.err.println("Failed to parse command line options. Reason: "
                    + ex.getMessage());
            return 1;
        }
        // Exceptions thrown by Miner.run are not caught here, so they leave run without a status;
        // when mining returns normally the status is 0.
        Miner miner = new Miner(params);
        miner.run();
        return 0;
    }

    /**
     * System entrance
     * 
     * @param args command line options
     */
    public static void main(String[] args) {
        CommandLineApplication app = new CommandLineApplication();
        // The value from run becomes the process exit status: 0 after mining, 1 after bad options.
        System.exit(app.run(args));
    }
}
