/*
 * Parses command-line options into the shared static Parameters settings, then runs a protein
 * complex search followed by a merge step. It writes the results both before and after merging.
 * main builds the instance, whose constructor registers the options, and passes the arguments to
 * run. run copies each given option value into Parameters and only then calls start, so the search
 * sees the parsed settings. A parse failure returns 1 and skips the search.
 */
package cmdline;

import common.Parameters;
import common.Util;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.OptionBuilder;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.cli.PosixParser;

import search.ProteinComplexSearch;

public class CommandLineApplication {

	protected Options options = null;

	public CommandLineApplication() {
		initOptions();
	}

	/**
	 * OptionBuilder keeps its settings in static state that create() consumes and clears, so each
	 * option's calls must stay grouped and end with create before the next option begins. Each
	 * option gets a short name and a long name. run looks options up by long name, which
	 * commons-cli also accepts.
	 */
	protected void initOptions() {
		options = new Options();

		OptionBuilder.withLongOpt("ppi");
		OptionBuilder.withDescription("ppi dataset");
		OptionBuilder.withType(String.class);
		OptionBuilder.hasArg();
		options.addOption(OptionBuilder.create("ppi"));

		OptionBuilder.withLongOpt("instanceCSV");
		OptionBuilder.withDescription("extracted graph feature dataset with CSV format");
		OptionBuilder.withType(String.class);
		OptionBuilder.hasArg();
		options.addOption(OptionBuilder.create("insCSV"));

		OptionBuilder.withLongOpt("instanceARFF");
		OptionBuilder.withDescription("extracted graph feature dataset with ARFF format");
		OptionBuilder.withType(String.class);
		OptionBuilder.hasArg();
		options.addOption(OptionBuilder.create("insARFF"));

		OptionBuilder.withLongOpt("overlapThreshold");
		OptionBuilder.withDescription("specifies the minimum Overlap threshold "
				+ "value(default: auto)");
		OptionBuilder.withType(Double.class);
		OptionBuilder.hasArg();
		options.addOption(OptionBuilder.create("overlapThd"));

		// The long name minimumSize and the short name maxSize both lead to Parameters.setMaxSize
		// in run.
		OptionBuilder.withLongOpt("minimumSize");
		OptionBuilder.withDescription("specifies the maximum size of predicted proteins complex "
				+ "(default: auto)");
		OptionBuilder.withType(Integer.class);
		OptionBuilder.hasArg();
		options.addOption(OptionBuilder.create("maxSize"));

		OptionBuilder.withLongOpt("epsPos");
		OptionBuilder.withDescription("specifies the file to store eps in positve dataset "
				+ "(default: auto)");
		OptionBuilder.withType(String.class);
		OptionBuilder.hasArg();
		options.addOption(OptionBuilder.create("ep"));

		OptionBuilder.withLongOpt("epsNeg");
		OptionBuilder.withDescription("specifies the file to store eps in negative dataset "
				+ "(default: auto)");
		OptionBuilder.withType(String.class);
		OptionBuilder.hasArg();
		options.addOption(OptionBuilder.create("en"));
	}

	/**
	 * Options that are not given leave the current Parameters values unchanged. Returns 1 without
	 * searching when parsing fails, a non-numeric threshold or size included, otherwise 0 after
	 * start().
	 */
	public int run(String[] args) {
		CommandLineParser parser = new PosixParser();
		CommandLine cmd = null;
		try {
			// PosixParser throws ParseException for an unknown option or a missing argument. A
			// value such as --overlapThreshold abc passes parsing, then fails in
			// Double.parseDouble and is caught below.
			cmd = parser.parse(options, args);

			if (cmd.hasOption("ppi")) {
				Parameters.setPpiFile(cmd.getOptionValue("ppi"));
			}

			if (cmd.hasOption("instanceCSV")) {
				Parameters.setInstancesCSV(cmd.getOptionValue("instanceCSV"));
			}

			if (cmd.hasOption("instanceARFF")) {
				Parameters.setTrainFile(cmd.getOptionValue("instanceARFF"));
			}

			if (cmd.hasOption("overlapThreshold")) {
				Parameters.setOverlapThreshold(Double.parseDouble(cmd.getOptionValue("overlapThreshold")));
			}

			if (cmd.hasOption("minimumSize")) {
				Parameters.setMaxSize(Integer.parseInt(cmd.getOptionValue("minimumSize")));
			}

			if (cmd.hasOption("epsPos")) {
				Parameters.setNeps_pos(cmd.getOptionValue("epsPos"));
			}
			if (cmd.hasOption("epsNeg")) {
				Parameters.setNeps_neg(cmd.getOptionValue("epsNeg"));
			}
		}
		catch (ParseException | NumberFormatException ex) {
			System.err.println("Failed to parse command line options." + " Reason: " + ex.getMessage());
			return 1;
		}

		// start runs outside the try, so exceptions from the search are not turned into exit code
		// 1.
		start();

		return 0;
	}

	/**
	 * The first write captures the complexes as found by fastSearch, before mergeSubGraph runs.
	 * Output paths are relative to the working directory, and the out directory is not created
	 * here.
	 */
	public void start() {
		Util.printCurrentTime();
		ProteinComplexSearch spc = new ProteinComplexSearch();
		System.err.println("start to search proteins complex");
		spc.fastSearch();
		System.err.println("end to search proteins complex");
		Util.printCurrentTime();
		spc.writerProteinComplexes("out/orignalProteinsComplex.txt");

		System.err.println("start to merge proteins complex");
		spc.mergeSubGraph();
		System.err.println("end to merge proteins complex");
		spc.writerProteinComplexes("out/proteinsComplex.txt");
		Util.printCurrentTime();
	}

	public void showUsage() {
		System.out.println("Please input needed parameters");
	}

	public static void main(String[] args) {
		CommandLineApplication app = new CommandLineApplication();
		// The returned code becomes the process exit status, so a parse failure exits with 1.
		System.exit(app.run(args));
	}
}
