/*
 * Root Dagger component that assembles the application-wide bindings from six modules. It exposes
 * them through provision methods. Child components such as DaggerActivityComponent call these
 * methods on the ApplicationComponent they are built with. It also injects members into the
 * IzneoApplication instance.
 */
package fr.torrolix.izneo.di.root;

import android.content.Context;

import com.squareup.picasso.Picasso;

import javax.inject.Named;

import dagger.Component;

import fr.torrolix.izneo.IzneoApplication;
import fr.torrolix.izneo.data.entity.model.Language;
import fr.torrolix.izneo.data.event_bus.EventsManager;
import fr.torrolix.izneo.data.retrofit.api.ApiServicePlayer;
import fr.torrolix.izneo.data.retrofit.api.ApiServiceV8;
import fr.torrolix.izneo.data.retrofit.api.ApiServiceV9;
import fr.torrolix.izneo.data.session.Session;
import fr.torrolix.izneo.di.base.ViewModelModule;
import fr.torrolix.izneo.di.picasso.PicassoModule;
import fr.torrolix.izneo.di.repository.RepositoryModule;
import fr.torrolix.izneo.di.retrofit.RetrofitModule;
import fr.torrolix.izneo.di.session.SessionModule;
import fr.torrolix.izneo.ui.adapter.SubscriptionsToAdapterItemsConverter;

@Component(
    modules = {ApplicationModule.class, RetrofitModule.class, PicassoModule.class, SessionModule.class, RepositoryModule.class, ViewModelModule.class})
public interface ApplicationComponent {

  // The @Named qualifiers tell apart two Picasso bindings of the same type. Each string must match
  // the qualifier on its providing method.
  @Named("V6") Picasso PicassoClientV6();
  @Named("V7") Picasso PicassoClientV7();

  ApiServiceV9 apiServiceV9();

  ApiServiceV8 apiServiceV8();
  ApiServicePlayer apiServicePlayer();

  Context appContext();

  Session session();

  Language language();

  EventsManager eventsManager();

  SubscriptionsToAdapterItemsConverter subsConverter();


  // Members injection for the application object, which Dagger cannot construct itself.
  void inject(IzneoApplication application);

}
