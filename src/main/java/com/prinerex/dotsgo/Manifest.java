package com.prinerex.dotsgo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
	/**
	 * Holds the package-scoped permission name for cloud-to-device messages.
	 */
	public static final class permission {
		public static final String C2D_MESSAGE = "com.prinerex.dotsgo.permission.C2D_MESSAGE";
	}
}
