package inject.view.core;

import android.view.View;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import ken.android.view.FindView;
import ken.android.view.ViewClick;

/**
 * Binds the {@link FindView} fields and {@link ViewClick} methods of an owner to the views of its
 * inflated root, walking up the owner's superclasses.
 */
public class ViewInjector {

    private static final ViewInjector instance = new ViewInjector();

    public static ViewInjector getInstance() {
        return instance;
    }

    public void inject(final Object owner, View rootView) {
        for (Class<?> cls = owner.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                FindView findView = field.getAnnotation(FindView.class);
                if (findView != null) {
                    injectField(owner, rootView, field, findView);
                }
            }
            for (final Method method : cls.getDeclaredMethods()) {
                ViewClick viewClick = method.getAnnotation(ViewClick.class);
                if (viewClick != null) {
                    injectClick(owner, rootView, method, viewClick);
                }
            }
        }
    }

    private void injectField(Object owner, View rootView, Field field, FindView findView) {
        try {
            field.setAccessible(true);
            if (field.getType().isArray()) {
                int[] ids = findView.array();
                Object views = Array.newInstance(field.getType().getComponentType(), ids.length);
                for (int i = 0; i < ids.length; i++) {
                    Array.set(views, i, rootView.findViewById(ids[i]));
                }
                field.set(owner, views);
            } else {
                field.set(owner, rootView.findViewById(findView.value()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void injectClick(final Object owner, View rootView, final Method method, ViewClick viewClick) {
        method.setAccessible(true);
        final boolean withView = method.getParameterTypes().length == 1;
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (withView) {
                        method.invoke(owner, v);
                    } else {
                        method.invoke(owner);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        for (int[] ids : new int[][]{viewClick.value(), viewClick.array()}) {
            for (int id : ids) {
                View view = rootView.findViewById(id);
                if (view != null) {
                    view.setOnClickListener(listener);
                }
            }
        }
    }
}
