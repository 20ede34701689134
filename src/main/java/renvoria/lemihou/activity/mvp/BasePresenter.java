/*
 * Holds the attached view in a protected field until detachView resets it to null.
 */
package renvoria.lemihou.activity.mvp;

public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    protected V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
