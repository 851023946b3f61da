/*
 * Starts the two login steps. requestCode and login each build a new interactor per call and
 * report through CodeCallback and LoginCallback to the same view. No interactor is kept, so
 * neither request can be cancelled from here.
 */
package net.velrotia.owner.presenter;

import net.velrotia.owner.model.GetCodeInteractor;
import net.velrotia.owner.model.LoginInteractor;
import net.velrotia.owner.view.DetailView;

public class LoginPresenter implements LoginContract {
    DetailView view;
    public LoginPresenter(DetailView view) {
        this.view = view;
    }

    @Override
    public void requestCode(String mobile){
        GetCodeInteractor loginInteractor = new GetCodeInteractor(mobile);
        loginInteractor.request(new CodeCallback(this));

    }

    @Override
    public void login(String username, String code, String recommendCode) {
        LoginInteractor loginInteractor = new LoginInteractor(username, code, recommendCode);
        loginInteractor.request(new LoginCallback(this));

    }

}
