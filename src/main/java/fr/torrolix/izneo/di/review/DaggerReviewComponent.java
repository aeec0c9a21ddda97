/*
 * Dagger-built implementation of ReviewComponent. It is created through a builder that must be
 * given the parent ApplicationComponent before build() is called.
 */
package fr.torrolix.izneo.di.review;

import dagger.internal.Preconditions;

import fr.torrolix.izneo.di.root.ApplicationComponent;
import fr.torrolix.izneo.ui.serie.fragment.ReviewFragment;

public final class DaggerReviewComponent {
  private DaggerReviewComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Passing null fails here with NullPointerException, rather than later in build().
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ReviewComponent build() {
      // Throws IllegalStateException if applicationComponent(...) was never called on this
      // builder.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new ReviewComponentImpl(applicationComponent);
    }
  }

  private static final class ReviewComponentImpl implements ReviewComponent {
    private final ReviewComponentImpl reviewComponentImpl = this;

    private ReviewComponentImpl(ApplicationComponent applicationComponentParam) {

    }

    @Override
    public void inject(ReviewFragment reviewFragment) {
    }
  }
}
