/*
 * Acts as a data binding mapper that binds no layouts of its own. Both getDataBinder overloads end
 * by returning null, tag lookups resolve through an empty map to 0, and binding ids resolve
 * through a table that holds only id 0. Real binding is handed to the base adapters mapper that
 * collectDependencies returns as a dependency.
 */
package com.zenvotec.elecvehicle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * The table is empty, so get returns its default 0 for every layout id and neither tag check
     * below can throw.
     */
    private static final SparseIntArray layoutIdsEmpty = new SparseIntArray(0);

    public AppDataBinderMapper() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutIdsEmpty.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        if (layoutIdsEmpty.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The map is empty, so every non-null tag yields 0, the same result as a null tag.
        Integer tmpVal = StringToIdLookup.idByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only key 0 maps to "_all"; SparseArray.get returns null for any other id.
        return IdToNameLookup.nameById.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        // A single dependency is added, which is why the list is sized 1.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class StringToIdLookup {
        static final HashMap<String, Integer> idByName = new HashMap<>(0);
    }

    private static class IdToNameLookup {
        static final SparseArray<String> nameById = new SparseArray<>(2);

        static {
            nameById.put(0, "_all");
        }
    }
}
