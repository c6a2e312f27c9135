/*
 * Constants are matched to profile literals by toString, which here returns each constant's name.
 */
package il.ac.lorvitro.cs.common.lsc.test;

public enum myenum {
	aaa, bbb, ccc;
}
