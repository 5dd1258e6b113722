/*
 * Resolves a sub-directory under the directory that com.lorradex.rz.l.hp returns for the context,
 * creates it if absent and returns its absolute path. The id, name and extra arguments are unused.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;

import java.io.File;

import pblz.pgla;

public final class a extends pgla {
    @Override
    public final Object hp(long id, String name, Object extra) throws Throwable {
        Context context=pblw.hp().l();
        // sub-directory name is decoded at runtime
        File file = new File(com.lorradex.rz.l.hp(context), (String)
                com.volcengine.mobsecBiz.matrix.pgla.a(
                        0x1000001, 0,
                        0L,
                        "b5b4b7",
                        new byte[]{61, 58, 2, 68, 92, 52, 96}));
        // mkdirs also creates any missing parent directories, and the path is returned whether or
        // not creation succeeds.
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }
}
