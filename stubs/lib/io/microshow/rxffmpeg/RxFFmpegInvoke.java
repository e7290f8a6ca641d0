// Stand-in for RxFFmpeg's RxFFmpegInvoke (io.microshow.rxffmpeg, not served; the native ffmpeg is
// not rebuilt). A command "... -i <input> ... <output>" writes the input unchanged to the output,
// then reports progress 100 and finish; a command without both is an error.
// runCommand blocks; runCommandRxJava runs on an io thread and reports on the main thread.
package io.microshow.rxffmpeg;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }

    /**
     * Disposing the subscription doesn't stop the copy, and this stub has no exit(); RxFFmpeg's
     * exit() stops the running command.
     */
    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            long started = System.currentTimeMillis();
            execute(command);
            emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_RUNNING, 100, System.currentTimeMillis() - started));
            emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_FINISH, 100, System.currentTimeMillis() - started));
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public int runCommand(String[] command, IFFmpegListener listener) {
        long started = System.currentTimeMillis();
        try {
            execute(command);
        } catch (IOException e) {
            if (listener != null) {
                listener.onError(e.getMessage());
            }
            return 1;
        }
        if (listener != null) {
            listener.onProgress(100, System.currentTimeMillis() - started);
            listener.onFinish();
        }
        return 0;
    }

    private static void execute(String[] command) throws IOException {
        String input = null;
        for (int i = 0; i + 1 < command.length; i++) {
            if ("-i".equals(command[i])) {
                input = command[i + 1];
            }
        }
        String output = command.length > 0 ? command[command.length - 1] : null;
        if (input == null || output == null || output.equals(input)) {
            throw new IOException("ffmpeg: no input or output in the command");
        }
        File out = new File(output);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(input); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                os.write(buffer, 0, n);
            }
        }
    }
}
