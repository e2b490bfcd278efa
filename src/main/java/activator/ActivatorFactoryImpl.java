/*
 * Maps each activator request to its concrete class. The AP-direct, AP and QR builders are each
 * passed unchanged to a new DirectApActivator, ApActivator or QRActivatorImpl, and every call
 * returns a fresh activator with no caching.
 */
package activator;

import androidx.annotation.NonNull;

import com.evlevio.smarthome.viewer.api.activator.IZJAPActivator;
import com.evlevio.smarthome.viewer.api.activator.IZJAPDirectActivator;
import com.evlevio.smarthome.viewer.api.activator.IZJActivatorFactory;
import com.evlevio.smarthome.viewer.api.activator.IZJQRActivator;
import com.evlevio.smarthome.viewer.api.activator.builder.APActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.builder.APDirectActivatorBuilder;
import com.evlevio.smarthome.viewer.api.activator.builder.QRActivatorBuilder;

public class ActivatorFactoryImpl implements IZJActivatorFactory {
    @Override
    public IZJAPDirectActivator newAPDirectActivator(@NonNull APDirectActivatorBuilder apDirectActivatorBuilder) {
        // The activator reads the builder's listener, group, context and timeout; nothing from the
        // builder is checked here.
        return new DirectApActivator(apDirectActivatorBuilder);
    }

    @Override
    public IZJAPActivator newActivator(@NonNull APActivatorBuilder apActivatorBuilder) {
        return new ApActivator(apActivatorBuilder);
    }

    @Override
    public IZJQRActivator newQRActivator(@NonNull QRActivatorBuilder qrActivatorBuilder) {
        return new QRActivatorImpl(qrActivatorBuilder);
    }
}
