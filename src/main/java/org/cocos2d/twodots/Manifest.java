package org.cocos2d.twodots;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
	/**
	 * Holds the package-scoped permission name for cloud-to-device messages.
	 */
	public static final class permission {
		public static final String C2D_MESSAGE = "org.cocos2d.twodots.permission.C2D_MESSAGE";
	}
}
