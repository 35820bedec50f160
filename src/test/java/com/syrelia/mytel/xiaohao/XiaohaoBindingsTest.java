/*
 * Inflates each layout in the package's R.layout whose name starts with xiaohao_, except the
 * xiaohao_dialog_ ones. For each it checks three things: DataBinderMapperImpl maps the layout's
 * tag back to its id, DataBindingUtil gives a binding, and every public View field of that binding
 * is set once the bindings run.
 */
package com.syrelia.mytel.xiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syrelia.mytel.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The secret-number screens' binding layer: every binding layout of the module inflates into its binding. */
@RunWith(RobolectricTestRunner.class)
public class XiaohaoBindingsTest {

    @Test
    public void everyLayoutInflatesThroughTheMappersWithItsViewsBound() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new android.view.ContextThemeWrapper(
                AppDriver.app(), com.syrelia.mytel.R.style.AppTheme));
        ViewGroup parent = new FrameLayout(inflater.getContext());
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        for (Field layout : R.layout.class.getFields()) {
            int id = layout.getInt(null);
            String name = layout.getName();
            if (!name.startsWith("xiaohao_") || name.startsWith("xiaohao_dialog_")) {
                continue; // R holds the whole app's layouts; the module's dialogs inflate without binding
            }
            // The mapper looks a layout up by its root tag "layout/<name>_0", so the layout
            // xiaohao_x must map through "layout/xiaohao_x_0" back to its own id.
            assertEquals(name, id, mapper.getLayoutId("layout/" + name + "_0"));

            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false, null);
            assertNotNull(name, binding);
            binding.executePendingBindings();
            // getFields gives only public fields, and the View-typed ones are the views the
            // binding holds by id.
            for (Field field : binding.getClass().getFields()) {
                if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
