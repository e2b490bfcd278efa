/*
 * Builds the app's view models from one shared factory. getInstance creates it once, with the
 * first caller's Application and the DeviceListManager singleton. create then picks a constructor
 * by class: the two grouping view models get both values, other AndroidViewModel subclasses get
 * only the Application, and every other class goes to the no-argument path of NewInstanceFactory.
 */
package com.torrelia.grouping.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torrelia.grouping.ui.GroupVideoViewModel;
import com.torrelia.grouping.ui.add_grouping.AddGroupingViewModel;

import java.lang.reflect.InvocationTargetException;

import app.device.DeviceListManager;

/**
 * Builds the app's view models. The grouping view models get the application and the device
 * group repository; any other AndroidViewModel gets the application, and a plain ViewModel is
 * built through its no-argument constructor.
 */
public class AppViewModelFactory extends ViewModelProvider.NewInstanceFactory {

    private static volatile AppViewModelFactory INSTANCE;

    private final Application application;
    private final DeviceListManager deviceRepository;

    private AppViewModelFactory(Application application, DeviceListManager deviceRepository) {
        this.application = application;
        this.deviceRepository = deviceRepository;
    }

    public static AppViewModelFactory getInstance(Application application) {
        // This is double-checked locking, and the volatile INSTANCE keeps other threads from
        // seeing a half-built factory. Later calls ignore their application argument.
        if (INSTANCE == null) {
            synchronized (AppViewModelFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppViewModelFactory(application, DeviceListManager.getInstance());
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when the requested class is GroupVideoViewModel itself or one
        // of its supertypes.
        if (modelClass.isAssignableFrom(GroupVideoViewModel.class)) {
            return (T) new GroupVideoViewModel(application, deviceRepository);
        }
        if (modelClass.isAssignableFrom(AddGroupingViewModel.class)) {
            return (T) new AddGroupingViewModel(application, deviceRepository);
        }
        if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
            try {
                return modelClass.getConstructor(Application.class).newInstance(application);
            } catch (NoSuchMethodException | IllegalAccessException | InstantiationException
                    | InvocationTargetException e) {
                // Reflection failures become one unchecked exception, including a class with no
                // public constructor taking an Application.
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
        return super.create(modelClass);
    }
}
