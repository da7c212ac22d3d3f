/*
 * Turns the command-line arguments into Table and Row messages, starts a gRPC server with
 * ExampleService on a free localhost port, and calls each of the four TransmitService methods once
 * over a plaintext channel, printing every reply. The calls run in a fixed order: the table
 * metadata through the future stub, every row streamed through the async stub, the first row alone
 * through the blocking stub, then all rows in one DataBatch through the blocking V2 stub.
 * ExampleService keeps no state between calls, because each streaming call counts into its own
 * observer. The finally block shuts down the channel and server however the calls end.
 */
package com.lanravio.transmit.example;

import com.google.protobuf.Empty;
import com.lanravio.transmit.Transmit;
import com.lanravio.transmit.TransmitServiceGrpc;
import io.grpc.Grpc;
import io.grpc.InsecureChannelCredentials;
import io.grpc.InsecureServerCredentials;
import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.stub.BlockingClientCall;
import io.grpc.stub.StreamObserver;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.LongFunction;
import java.util.function.ToIntFunction;

/**
 * Shows a caller how to serve TransmitService and call its four methods: it starts a server on a
 * free localhost port, calls it through the stubs of TransmitServiceGrpc and prints each reply.
 *
 * <p>Arguments: a table name, its columns comma-separated, then one argument a row with its values
 * comma-separated, e.g. {@code people id,name 1,Ann 2,Bob}.
 */
public final class TransmitExample {

  /**
   * Only the static main is used, so no instance is ever made.
   */
  private TransmitExample() {}

  /**
   * Computes every reply from what it receives, so the printed replies show what reached the
   * server.
   */
  static final class ExampleService extends TransmitServiceGrpc.TransmitServiceImplBase {
    @Override
    public void receiveTableMeta(Transmit.Table request,
        StreamObserver<Transmit.Status> responseObserver) {
      // For the arguments people id,name the reply message reads "table people with columns
      // id,name".
      responseObserver.onNext(Transmit.Status.newBuilder()
          .setOk(true)
          .setMessage("table " + request.getName() + " with columns "
              + String.join(",", request.getColumnsList()))
          .build());
      responseObserver.onCompleted();
    }

    @Override
    public void transmitRow(Transmit.Row request, StreamObserver<Empty> responseObserver) {
      // Only this unary call prints on the server side, so its line shows that the single row
      // arrived.
      System.out.println("server received a row of " + request.getTable() + ": "
          + String.join(",", request.getValuesList()));
      responseObserver.onNext(Empty.getDefaultInstance());
      responseObserver.onCompleted();
    }

    @Override
    public StreamObserver<Transmit.Row> transmitRows(
        StreamObserver<Transmit.ResultInfo> responseObserver) {
      // Each Row message counts as exactly one row.
      return countRows(row -> 1,
          count -> Transmit.ResultInfo.newBuilder().setCount(count).build(), responseObserver);
    }

    @Override
    public StreamObserver<Transmit.DataBatch> transferData(
        StreamObserver<Transmit.TransferResponse> responseObserver) {
      // A batch adds its own row count, so an empty batch adds zero.
      return countRows(Transmit.DataBatch::getRowsCount,
          count -> Transmit.TransferResponse.newBuilder().setCount(count).build(), responseObserver);
    }

    /**
     * Both streaming calls answer the number of rows received, one row a Row and many a
     * DataBatch, once the client completes its stream.
     */
    private static <M, R> StreamObserver<M> countRows(ToIntFunction<M> rowsIn,
        LongFunction<R> reply, StreamObserver<R> responseObserver) {
      return new StreamObserver<M>() {
        // A new observer and counter exist for each call, so one call's total never includes rows
        // from another call.
        private long count;

        @Override
        public void onNext(M message) {
          count += rowsIn.applyAsInt(message);
        }

        @Override
        public void onError(Throwable t) {
          // The client gave up on the call, so there is no one left to answer.
        }

        @Override
        public void onCompleted() {
          // The reply is sent only once the client completes, so a stream with no messages answers
          // 0, as when no row arguments are given.
          responseObserver.onNext(reply.apply(count));
          responseObserver.onCompleted();
        }
      };
    }
  }

  public static void main(String[] args) throws Exception {
    // The table and columns are required, and the rows are optional.
    if (args.length < 2) {
      System.out.println("usage: TransmitExample TABLE COLUMN,COLUMN... [VALUE,VALUE... ...]");
      return;
    }
    String table = args[0];
    List<Transmit.Row> rows = new ArrayList<>();
    // Each argument from index 2 on becomes one Row, so "1,Ann" gives the values 1 and Ann;
    // String.split drops trailing empty strings, so "1," gives only 1.
    for (String values : Arrays.asList(args).subList(2, args.length)) {
      rows.add(Transmit.Row.newBuilder()
          .setTable(table)
          .addAllValues(Arrays.asList(values.split(",")))
          .build());
    }

    // Port 0 lets the system pick a free port, and server.getPort() reads the real port once start
    // has returned.
    Server server = Grpc.newServerBuilderForPort(0, InsecureServerCredentials.create())
        .addService(new ExampleService())
        .build()
        .start();
    ManagedChannel channel = Grpc.newChannelBuilder(
        "localhost:" + server.getPort(), InsecureChannelCredentials.create()).build();
    try {
      // get blocks until the unary reply arrives and throws if the call fails.
      Transmit.Status status = TransmitServiceGrpc.newFutureStub(channel)
          .receiveTableMeta(Transmit.Table.newBuilder()
              .setName(table)
              .addAllColumns(Arrays.asList(args[1].split(",")))
              .build())
          .get();
      System.out.println("receiveTableMeta: ok=" + status.getOk() + ", " + status.getMessage());

      // The async stub answers through an observer; the future lets main wait for that answer.
      CompletableFuture<Transmit.ResultInfo> result = new CompletableFuture<>();
      StreamObserver<Transmit.Row> requests = TransmitServiceGrpc.newStub(channel)
          .transmitRows(new StreamObserver<Transmit.ResultInfo>() {
            @Override
            public void onNext(Transmit.ResultInfo value) {
              result.complete(value);
            }

            @Override
            public void onError(Throwable t) {
              result.completeExceptionally(t);
            }

            @Override
            public void onCompleted() {}
          });
      // The server answers only after onCompleted, so without it result.get() would not return
      // while the call stays open.
      rows.forEach(requests::onNext);
      requests.onCompleted();
      System.out.println("transmitRows: count=" + result.get().getCount());

      // With no row arguments there is no first row to send, so the unary call is skipped.
      if (!rows.isEmpty()) {
        TransmitServiceGrpc.newBlockingStub(channel).transmitRow(rows.get(0));
        System.out.println("transmitRow: the first row was sent");
      }

      BlockingClientCall<Transmit.DataBatch, Transmit.TransferResponse> transfer =
          TransmitServiceGrpc.newBlockingV2Stub(channel).transferData();
      // All rows go in one batch, so the count matches the transmitRows count, for example 2 for
      // two row arguments.
      transfer.write(Transmit.DataBatch.newBuilder().addAllRows(rows).build());
      // halfClose ends the request stream, which triggers the server's reply; without it read
      // would keep waiting.
      transfer.halfClose();
      System.out.println("TransferData: count=" + transfer.read().getCount());
    } finally {
      // shutdownNow cancels any call still open, and each awaitTermination waits at most 5
      // seconds.
      channel.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
      server.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
    }
  }
}
