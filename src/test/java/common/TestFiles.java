package common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Stream;

import dataset.DataSetUtil;
import dataset.Preprocess;
import neps.comm.Params;
import neps.miner.Miner;

/** Files for tests, which run with target/work as the working folder. */
public class TestFiles {
	/** Copies the repository's sample data/ folder into the working folder. */
	public static void copySampleData() throws IOException {
		Path from = Paths.get(System.getProperty("project.root", "../.."), "data");
		try (Stream<Path> paths = Files.walk(from)) {
			for (Path p : (Iterable<Path>) paths::iterator) {
				Path to = Paths.get("data").resolve(from.relativize(p).toString());
				if (Files.isDirectory(p))
					Files.createDirectories(to);
				else
					Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	/**
	 * Builds the data set of the sample PPI as the desktop program does: instances, discretized
	 * and renamed ARFF, and the NEPs of complexes and non-complexes with the default supports.
	 */
	public static void buildSampleDataSet(String csv, String arff, String epsPos, String epsNeg) throws Exception {
		copySampleData();
		new File("temp").mkdirs();
		for (String path : new String[] { csv, arff, epsPos, epsNeg })
			new File(path).getAbsoluteFile().getParentFile().mkdirs();
		Parameters.setPpiFile("data/ppi/sample.txt");
		Parameters.setInstancesCSV(csv);
		new DataSetUtil().extraInstsBySizePowerLaw();
		Preprocess pc = new Preprocess();
		pc.csv2Arff(csv, "temp/instance.arff");
		pc.unSupervisorDiscretizedAttributes("temp/instance.arff", "temp/discritizedIns.arff");
		pc.renameAttributeValue("temp/discritizedIns.arff", arff);
		mine(arff, epsPos, true, 0.4, 0.05);
		mine(arff, epsNeg, false, 0.4, 0.05);
	}

	public static void mine(String arff, String eps, boolean positive, double suppPos, double suppNeg) {
		Params params = new Params();
		params.setDataset(arff);
		params.setPostive(positive);
		params.setSupp_pos(suppPos);
		params.setSupp_neg(suppNeg);
		params.setEps2File(eps);
		new Miner(params).run();
	}

	/** The lines of a cluster file that hold exactly a planted group of the sample data. */
	public static int plantedGroupsIn(String clusters) throws IOException {
		List<String> planted = read("data/complex/trainedComplexes.txt");
		planted.addAll(read("data/complex/evaluatedComplexes.txt"));
		int matches = 0;
		for (String line : read(clusters))
			for (String group : planted)
				if (new HashSet<String>(Arrays.asList(line.trim().split("\\s+")))
						.equals(new HashSet<String>(Arrays.asList(group.split(" ")))))
					matches++;
		return matches;
	}

	public interface Main {
		void run() throws Exception;
	}

	/** What main prints to standard output. */
	public static String printedBy(Main main) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			main.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString("UTF-8");
	}

	/** The number of instances in an ARFF file. */
	public static int arffRows(String arff) throws IOException {
		List<String> lines = read(arff);
		return lines.size() - lines.indexOf("@data") - 1;
	}

	public static void write(String path, String text) throws IOException {
		File f = new File(path);
		if (f.getParentFile() != null)
			f.getParentFile().mkdirs();
		Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	public static List<String> read(String path) throws IOException {
		return Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8);
	}
}
