package k0;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;

/** androidx.databinding.DataBindingUtil under its obfuscated name: a is its sMapper. */
public final class c_2 {
    /**
     * Read once at class load and shared; the same object DataBindingUtil holds.
     */
    public static final DataBinderMapperImpl a = DataBindingUtil.sMapper;
}
