package complex;

/** A protein's original name and its short name, e.g. CUL3 - Cul3 */
public class ProteinsNames {
	private String originalName;
	private String shortName;

	public ProteinsNames(String originalName, String shortName) {
		this.originalName = originalName;
		this.shortName = shortName;
	}

	public String getOriginalName() {
		return originalName;
	}

	public String getShortName() {
		return shortName;
	}

	@Override
	public String toString() {
		return originalName + " - " + shortName;
	}
}
