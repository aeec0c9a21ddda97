/*
 * Declares the application-wide Dagger component and the objects it hands out: two Picasso image
 * loaders, two API services, the session, context, language, converter and managers. Its
 * @ApplicationScope lets scoped bindings from the listed modules be shared by every caller of one
 * component instance.
 */
package fr.torrolix.izneo.root.dagger;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.Component;

import fr.torrolix.izneo.helper.SubscriptionsToAdapterItemsConverter;
import fr.torrolix.izneo.http.ApiServicePlayer;
import fr.torrolix.izneo.http.ApiServiceV8;
import fr.torrolix.izneo.http.dagger.RetrofitModule;
import fr.torrolix.izneo.manager.ShelfSelectionManager;
import fr.torrolix.izneo.manager.events.EventsManager;
import fr.torrolix.izneo.model.Language;
import fr.torrolix.izneo.root.IzneoApplication;
import fr.torrolix.izneo.session.Session;
import fr.torrolix.izneo.session.SessionModule;
import fr.torrolix.izneo.ui.dagger.PicassoModule;

@ApplicationScope
@Component(modules = {ApplicationModule.class, RetrofitModule.class, PicassoModule.class, SessionModule.class})
public interface ApplicationComponent {
    Picasso picassoCientV6();

    Picasso picassoCientV7();

    ApiServiceV8 apiServiceV8();

    ApiServicePlayer apiServicePlayer();

    Session session();

    Context appContext();

    Language language();

    SubscriptionsToAdapterItemsConverter subsConverter();

    EventsManager eventsManager();

    ShelfSelectionManager shelfSelectionManager();

    // Fills the application's injected members; the implementation below sets only the session.
    void inject(IzneoApplication app);
}
