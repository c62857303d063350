/*
 * Strategy for building an android Path from a start point to an end point.
 */
package exam.support;

import android.graphics.Path;

public abstract class PathBuilder {
    public abstract Path buildPath(float startX, float startY, float endX, float endY);
}
