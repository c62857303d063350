package com.velvitec.smartstudy.utility;

import androidx.core.content.FileProvider;

/**
 * The file provider behind the "com.ssvschool.provider" authority that the homework camera uses;
 * a provider element of the manifest can name each class only once.
 */
public class AssignmentFileProvider extends FileProvider {
}
