/*
 * Component that fills ForgotPassswordViewModel from ApplicationComponent; it declares no modules
 * of its own.
 */
package fr.torrolix.izneo.ui.forgot_password;

import dagger.Component;

import fr.torrolix.izneo.root.dagger.ApplicationComponent;

@Component(
    dependencies = ApplicationComponent.class
    )

public interface ForgotPasswordComponent {

    void inject(ForgotPassswordViewModel forgotPassswordViewModel);
}
