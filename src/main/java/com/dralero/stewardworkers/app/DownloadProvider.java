/*
 * A FileProvider subclass that adds no code of its own.
 */
package com.dralero.stewardworkers.app;

import androidx.core.content.FileProvider;

public class DownloadProvider extends FileProvider {
}
