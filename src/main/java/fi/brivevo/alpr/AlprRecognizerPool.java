/*
 * Runs recognitions in parallel on a fixed-size thread pool with one thread per recognizer holder.
 * recognize() counts a pending task and hands a RecognitionTask to the executor. Each task takes
 * an idle holder from a shared concurrent queue, builds its recognizer on first use, runs it, and
 * posts non-empty results to the listener on the main thread. It then returns the holder and
 * decrements the counter. hasFreeThreads compares that counter with the holder count so callers
 * can skip input while all recognizers are busy, and once shutdown() has been called both methods
 * throw.
 */
package fi.brivevo.alpr;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.AbstractQueue;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Thread pool that utilizes multiple recognizers to perform recognition parallel.
 */
public class AlprRecognizerPool {

  private static final int KEEP_ALIVE_TIME = 10;
  private static final TimeUnit KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS;

  private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
  private final ThreadPoolExecutor executor;
  /**
   * Idle holders; a running task removes one and puts it back in its finally block, so no two
   * tasks use the same recognizer at once.
   */
  private final AbstractQueue<RecognizerHolder> recognizers = new ConcurrentLinkedQueue<>();
  private final Context context;

  /*
   * Tracks how many tasks have been queued for execution and not yet finished.
   */
  private final AtomicInteger queuedTasks = new AtomicInteger(0);

  private AlprRecognizerPool(List<AlprRecognizer.Builder> recognizerBuilders, Context context){
    this.context = context;

    for( AlprRecognizer.Builder builder : recognizerBuilders ){
      recognizers.add(new RecognizerHolder(builder));
    }

    // Core and maximum size both equal the holder count, so as many tasks run as there are
    // recognizers. Extra tasks wait in the unbounded queue instead of being rejected. An empty
    // builder list gives a maximum of zero, which makes the constructor throw
    // IllegalArgumentException.
    executor = new ThreadPoolExecutor(
        recognizers.size(),
        recognizers.size(),
        KEEP_ALIVE_TIME,
        KEEP_ALIVE_TIME_UNIT,
        new LinkedBlockingQueue<Runnable>());
  }

  public static Builder builder(){
    return new Builder();
  }

  public void recognize(AlprRecognitionInput input, final AlprRecognitionListener callback){
    if( executor.isShutdown() ){
      throw new IllegalStateException("already shut down");
    }

    // Incremented before execute so hasFreeThreads sees the task at once; the task decrements it
    // when it finishes. With 4 recognizers and 4 pending tasks, hasFreeThreads returns false.
    queuedTasks.incrementAndGet();
    executor.execute(new RecognitionTask(input, callback));
  }

  public boolean hasFreeThreads(){
    if( executor.isShutdown() ){
      throw new IllegalStateException("already shut down");
    }

    return queuedTasks.get() < recognizers.size();
  }

  /**
   * Tasks already queued still run; later calls to recognize or hasFreeThreads throw
   * IllegalStateException.
   */
  public void shutdown(){
    executor.shutdown();
  }

  private static final class RecognizerHolder {
    private AlprRecognizer recognizer = null;
    private final AlprRecognizer.Builder builder;

    public RecognizerHolder(AlprRecognizer.Builder builder){
      this.builder = builder;
    }

    /**
     * Builds the recognizer on the first call, on a worker thread, and reuses it afterwards; only
     * the task that polled this holder calls this.
     */
    public AlprRecognizer getRecognizer(Context context){
      if( recognizer == null ){
        recognizer = builder.build(context);
      }

      return recognizer;
    }
  }

  public static class Builder {
    private final ArrayList<AlprRecognizer.Builder> recognizerBuilders = new ArrayList<>();

    public Builder(){}

    /**
     * Calls onBuild once per new builder so the caller can configure each recognizer; a count of
     * zero or less adds nothing.
     */
    public Builder addRecognizers(int count, OnBuild onBuild){
      for( int i = 0; i < count; ++i ){
        AlprRecognizer.Builder builder = AlprRecognizer.builder();

        onBuild.onBuild(builder);
        addRecognizer(builder);
      }

      return this;
    }

    public Builder addRecognizers(int count){
      return addRecognizers(count, new OnBuild() {
        @Override
        public void onBuild(AlprRecognizer.Builder builder) {}
      });
    }

    public Builder addRecognizerPerProcessorCore(OnBuild onBuild){
      return addRecognizers(Runtime.getRuntime().availableProcessors(), onBuild);
    }

    public Builder addRecognizerPerProcessorCore(){
      return addRecognizerPerProcessorCore(new OnBuild() {
        @Override
        public void onBuild(AlprRecognizer.Builder builder) {

        }
      });
    }

    public Builder addRecognizer(AlprRecognizer.Builder builder){
      recognizerBuilders.add(builder);
      return this;
    }

    /**
     * The pool copies the builders into holders when it is constructed, so builders added after
     * this call do not affect the returned pool.
     */
    public AlprRecognizerPool build(Context context){
      return new AlprRecognizerPool(recognizerBuilders, context);
    }
  }

  private class RecognitionTask implements Runnable {
    private final AlprRecognitionInput input;
    private final AlprRecognitionListener listener;

    public RecognitionTask(AlprRecognitionInput input, AlprRecognitionListener listener){
      this.input = input;
      this.listener = listener;
    }

    @Override
    public void run() {
      RecognizerHolder holder = null;

      try {
        holder = recognizers.poll();
        final AlprRecognizer recognizer = holder.getRecognizer(context);
        final List<AlprRecognition> recognitions = recognizer.recognize(input);

        // Empty results are not reported; the listener is only called on the main thread through
        // the handler.
        if( !recognitions.isEmpty() ){
          mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
              listener.onRecognized(recognizer, recognitions);
            }
          });
        }
      } finally {
        // Runs even when recognition throws, so the holder goes back to the queue and the pending
        // count stays correct.
        if( holder != null ){
          recognizers.offer(holder);
        }

        queuedTasks.decrementAndGet();
      }
    }
  }
}
