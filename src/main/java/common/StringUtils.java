package common;

import java.util.List;

public class StringUtils {
	/** the items of list with separator between each two */
	public static String join(List<?> list, String separator) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < list.size(); i++) {
			if (i > 0)
				sb.append(separator);
			sb.append(list.get(i));
		}
		return sb.toString();
	}
}
