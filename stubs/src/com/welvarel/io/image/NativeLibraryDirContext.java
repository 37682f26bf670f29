// Host shim, stands in for the native library directory a device gives every app
// (ApplicationInfo.nativeLibraryDir): the JVM that runs the tests leaves it unset, and SoLoader
// reads it when Fresco starts. Where the directory is set (on a device) the app's own
// ApplicationInfo passes through unchanged.
package com.welvarel.io.image;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;

public class NativeLibraryDirContext extends ContextWrapper {
  public NativeLibraryDirContext(Context base) {
    super(base);
  }

  @Override
  public ApplicationInfo getApplicationInfo() {
    ApplicationInfo info = super.getApplicationInfo();
    if (info.nativeLibraryDir != null) {
      return info;
    }
    ApplicationInfo host = new ApplicationInfo(info);
    host.nativeLibraryDir = getDir("lib", MODE_PRIVATE).getPath();
    return host;
  }
}
