/*
 * Subclasses androidx FileProvider without adding behavior, giving it a distinct class.
 */
package com.wellatro.yac.ftvideoclip.provider;

import androidx.core.content.FileProvider;

public final class FtVideoClipFileProvider extends FileProvider {

}
