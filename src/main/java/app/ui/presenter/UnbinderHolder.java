/*
 * Holds a ButterKnife Unbinder. An IllegalStateException thrown by unbind is printed and not
 * rethrown.
 */
package app.ui.presenter;

import butterknife.Unbinder;

public class UnbinderHolder {


    public Unbinder unbinder;

    /**
     * 解除ButterKnife的绑定
     */
    public void unbind(){

        if (unbinder != null) {

            try {
                unbinder.unbind();

            } catch (IllegalStateException e) {

                e.printStackTrace();
            }

        }

    }
}
