/*
 * Supplies a data binding mapper whose lookup tables are all empty. Both getDataBinder overloads
 * apply only the view-tag rule and then return null. getLayoutId resolves names through
 * LayoutIds.idByName and falls back to 0. convertBrIdToString reads LayoutNames.nameById, where
 * only id 0 maps to "_all". collectDependencies returns a single DataBinderMapperImpl as this
 * mapper's only dependency.
 */
package binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LibraryDataBinderMapper extends DataBinderMapper {

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // 检查布局ID是否要求 View 必须有 tag
        if (viewTagRequiredIds.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }

        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] viewArray, int layoutId) {
        // A null or empty array skips the tag check, and only the first view's tag is inspected.
        if (viewArray != null && viewArray.length != 0) {
            // 检查布局ID是否要求 Views 必须有 tag
            if (viewTagRequiredIds.get(layoutId) > 0 && viewArray[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    public int getLayoutId(String key) {
        // A null key short-circuits to 0, and the same 0 is returned for any name missing from
        // idByName.
        if (key == null) return 0;

        Integer tag = LayoutIds.idByName.get(key);
        return tag != null ? tag.intValue() : 0;
    }

    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for any id other than the ones stored, so every id except 0
        // yields null.
        return LayoutNames.nameById.get(id);
    }

    public static class LayoutNames {
        public static final SparseArray<String> nameById = new SparseArray<String>(1);

        static {
            nameById.put(0, "_all");
        }
    }

    public static class LayoutIds {
        public static final HashMap<String, Integer> idByName = new HashMap<String, Integer>(0);
    }
    
    public static final SparseIntArray viewTagRequiredIds = new SparseIntArray(0);
}
