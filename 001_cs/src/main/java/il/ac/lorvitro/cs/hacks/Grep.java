/*
 * main runs one search from a fixed root; findName recurses depth first, testing each name against
 * the pattern and descending into the children the filter keeps.
 */
package il.ac.lorvitro.cs.hacks;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Recursively prints the absolute paths of files whose names match a pattern.
 */
public class Grep {

	private static Pattern pattern = null;
	private static FileFilter filter = null;

	public static void main(String[] args) {
		findName(new File("e:/"), ".*il\\.ac\\.lorvitro\\.cs\\.playgo.*", true);
	}

	private static void findName(final File f, String strPattern, final boolean directoriesOnly) {
		// The pattern and filter are built on the first call and reused by the recursion, so later
		// calls ignore their own strPattern and directoriesOnly arguments.
		if (pattern == null) {
			pattern = Pattern.compile(strPattern);
			filter =
				new FileFilter() {

					public boolean accept(File pathname) {
						if (directoriesOnly && !pathname.isDirectory()) {
							return false;
						}
						return true;
					}

				};
		}
		// matches needs the whole name to match, hence the leading and trailing .* in main.
		if (pattern.matcher(f.getName()).matches()) {
			System.out.println(f.getAbsolutePath());
		}
		// listFiles returns null for a plain file or an unreadable directory, which ends the
		// recursion at that point.
		File[] children = f != null ? f.listFiles(filter) : null;
		if (children != null) {
			for (File child : f.listFiles(filter)) {
				findName(child, strPattern, directoriesOnly);
			}
		}
	}
	
	private static void findContent(final File f, String content) {
		
	}
}
