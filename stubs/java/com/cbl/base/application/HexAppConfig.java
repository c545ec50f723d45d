/* Stand-in for the maker's base library com.cbl (not served by any registry): configuration handed to HexApplication.addApplications (no settings are used). */
package com.cbl.base.application;

public class HexAppConfig {
}
