/*
 * Returns a new AssignmentSubmissionMapper on each get(), and InstanceHolder keeps one reusable
 * RequestFactory that is created when the holder is first used.
 */
package app.submit.factory;

public final class RequestFactory implements javax.inject.Provider {

    @Override
    public Object get() {
        return new AssignmentSubmissionMapper();
    }

    public static final class InstanceHolder {
        public static final RequestFactory INSTANCE = new RequestFactory();
    }
}
