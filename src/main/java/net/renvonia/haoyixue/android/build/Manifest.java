/*
 * Holds one custom permission name as a compile-time string constant.
 */
package net.renvonia.haoyixue.android.build;

public final class Manifest {
  public static final class permission {
     public static final String JPUSH_MESSAGE="net.renvonia.test.android.klxys.permission.JPUSH_MESSAGE";
	}
}
