/*
 * Subclasses the androidx FileProvider with no added behavior, as a separately named class.
 */
package com.wellatro.adsdk;

import androidx.core.content.FileProvider;

public class YDFileProvider extends FileProvider {
}
