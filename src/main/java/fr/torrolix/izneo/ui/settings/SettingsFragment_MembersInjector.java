/*
 * Writes a session into a SettingsFragment's mSession field, either through injectMembers with a
 * provider value or through the static helper, which the settings component calls directly with
 * the application component's session.
 */
package fr.torrolix.izneo.ui.settings;

import dagger.MembersInjector;

import fr.torrolix.izneo.data.session.Session;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<Session> mSessionProvider;

  public SettingsFragment_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<Session> mSessionProvider) {
    return new SettingsFragment_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectMSession(instance, mSessionProvider.get());
  }

  /**
   * Assigns the value as given, with no null check.
   */
  public static void injectMSession(SettingsFragment instance, Session mSession) {
    instance.mSession = mSession;
  }
}
