/*
 * Creates a fresh ImageEditViewModel on every get(); SingletonHolder's static initializer builds
 * the one shared provider when the holder is first used.
 */
package app.imageedit;

public final class ItemViewModelProvider implements javax.inject.Provider {

    @Override
    public Object get() {

        return new ImageEditViewModel();
    }

    public static final class SingletonHolder {

        public static final ItemViewModelProvider instance;

        static {

            instance = new ItemViewModelProvider();
        }
    }
}
