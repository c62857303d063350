/*
 * Abstract unit of work with one execute method that takes no input and returns nothing.
 */
package exam.support;

public abstract class Task {
    public abstract void execute();

}
