/*
 * Type with no members, state or behavior of its own.
 */
package com.midevex.photoblender;

public final class EmptyHolder {
}
