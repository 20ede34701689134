/*
 * Contract for presenters that attach to and later detach from a view.
 */
package renvoria.lemihou.activity.mvp;

public interface MvpPresenter<V extends MvpView> {

    void attachView(V view);


    void detachView();
}
