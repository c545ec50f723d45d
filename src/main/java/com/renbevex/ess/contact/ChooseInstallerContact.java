/*
 * Declares an interface with no members or nested types, so it binds nothing.
 */
package com.renbevex.ess.contact;

public interface ChooseInstallerContact {
}
