package il.ac.lorvitro.cs.common.lsc.test;

/**
 * Under the '.'-to-'_' naming rule, the profile Enumeration for this enum is
 * "il_ac_lorvitro_cs_common_lsc_test_enum2".
 */
public enum enum2 {
	a1, a2, a3;
}
