/*
 * Chooses which factory builds each view-model class. Classes found as keys in creators go to
 * extensionsFactory, a KeyedViewModelFactory; every other class goes to delegate. create looks up
 * the entry point registered for a ComponentActivity and takes the key map and components from it.
 * The factory is then ready for both creation calls.
 */
package app.di;

import activity.ComponentActivity;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;

import app.extras.AdExtras;

import collect.KeyMap;

import component.ComponentBuilder;

import entry.ViewModelEntryPoint;

import util.MapBuilder;

import java.util.Map;

public final class ViewModelFactory implements h0_2 {
    public static final CreationCallbackKey helper;
    public final Map creators;
    public final h0_2 delegate;
    public final KeyedViewModelFactory extensionsFactory;

    static {
        helper = new CreationCallbackKey();
    }

    public ViewModelFactory(KeyMap keys, h0_2 delegateFactory, ComponentBuilder componentBuilder) {
        super();
        this.creators = keys;
        this.delegate = delegateFactory;
        KeyedViewModelFactory keyedFactory = new KeyedViewModelFactory(componentBuilder, 0);
        this.extensionsFactory = keyedFactory;
    }

    public static ViewModelFactory create(ComponentActivity componentActivity, h0_2 delegateFactory) {
        // The looked-up holder is cast to ViewModelEntryPoint on the next line, so the activity's
        // entry point must implement both types or a ClassCastException follows.
        ViewModelHolder holder = (ViewModelHolder) MapBuilder.getEntryPoint(componentActivity, ViewModelHolder.class);
        ViewModelEntryPoint entryPoint;
        return new ViewModelFactory((entryPoint = (ViewModelEntryPoint) holder).getViewModelKeys(), delegateFactory, new ComponentBuilder(13, entryPoint.singletonComponent, entryPoint.retainedComponent));
    }

    @Override
    public final f0_2 a(Class cls) {
        // Only the keys of creators are consulted here; their mapped values are never read by this
        // factory.
        if (this.creators.containsKey(cls)) {
            this.extensionsFactory.getClass();
            // Keyed classes can only be built when extras are supplied, so this extras-less path
            // fails for them instead of falling back to the delegate.
            UnsupportedOperationException unsupportedOperationException = new UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
            throw unsupportedOperationException;
        }
        return this.delegate.a(cls);
    }

    @Override
    public final f0_2 c(Class cls, AdExtras adExtras) {
        // The same key test as in a decides routing, so a class is sent to one factory or the
        // other consistently across both entry points.
        if (this.creators.containsKey(cls)) {
            return this.extensionsFactory.c(cls, adExtras);
        }
        return this.delegate.c(cls, adExtras);
    }
}
