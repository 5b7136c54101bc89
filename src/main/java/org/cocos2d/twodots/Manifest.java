package org.cocos2d.twodots;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
	/**
	 * Same permission constant, scoped to this package name instead.
	 */
	public static final class permission {
		public static final String C2D_MESSAGE = "org.cocos2d.twodots.permission.C2D_MESSAGE";
	}
}
