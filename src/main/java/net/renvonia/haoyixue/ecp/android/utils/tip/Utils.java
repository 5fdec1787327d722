/*
 * Static helpers for the tooltip package: unwrapping a Context down to its Activity, logging at a
 * chosen priority only while debugging is on, equality that tolerates nulls, and a rectangle
 * containment test that first shrinks the child by a margin. None of them hold state, and the
 * logger reads the Tooltip.dbg flag on every call.
 */
package net.renvonia.haoyixue.ecp.android.utils.tip;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

final class Utils {

  private Utils() {
  }

  @Nullable
  static Activity getActivity(@Nullable Context cont) {
    if (cont == null) {
      return null;
    } else if (cont instanceof Activity) {
      return (Activity) cont;
    } else if (cont instanceof ContextWrapper) {
      // Walks down the chain of ContextWrapper base contexts until it reaches an Activity; a chain
      // that ends without one, such as the application context, returns null.
      return getActivity(((ContextWrapper) cont).getBaseContext());
    }

    return null;
  }

  static void log(String tag, int level, String format, Object... args) {
    // Returning here when debugging is off means String.format never runs, so disabled logging
    // costs no formatting work.
    if (!Tooltip.dbg) {
      return;
    }
    switch (level) {
      case Log.DEBUG: {
        Log.d(tag, String.format(format, args));
        break;
      }
      case Log.INFO: {
        Log.i(tag, String.format(format, args));
        break;
      }
      case Log.WARN: {
        Log.w(tag, String.format(format, args));
        break;
      }
      case Log.ERROR: {
        Log.e(tag, String.format(format, args));
        break;
      }
      // Any level other than the four named ones, including Log.VERBOSE or an arbitrary int, is
      // logged as verbose.
      default: {
        Log.v(tag, String.format(format, args));
        break;
      }
    }
  }

  static boolean equals(@Nullable Object first, @Nullable Object second) {
    // Two nulls count as equal, and null against a non-null value counts as unequal.
    return (first == null) ? (second == null) : first.equals(second);
  }

  @SuppressWarnings("SameParameterValue")
  static boolean rectContainsRectWithTolerance(@NonNull final Rect parentRect,
      @NonNull final Rect childRect,
      final int tolerance) {
    // Each child edge is pulled inward by tolerance before the test; for example, child
    // (10,10,50,50) with tolerance 2 checks (12,12,48,48), so a child that overhangs the parent by
    // up to 2 px still passes.
    return parentRect.contains(
        childRect.left + tolerance, childRect.top + tolerance,
        childRect.right - tolerance, childRect.bottom - tolerance);
  }
}
