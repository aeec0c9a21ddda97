/*
 * Has no provider methods and contributes no bindings to MySubscriptionComponent.
 */
package fr.torrolix.izneo.di.my_subscription

import dagger.Module

@Module
class MySubscriptionModule
