/*
 * Tests TransmitServiceGrpc by starting a real server on a free localhost port in each test
 * through connect. Each test calls it with the async, blocking, future and blocking V2 stubs, then
 * checks both the reply and the rows that RecordingService stored in the shared received list. The
 * server appends to received on its own threads, while the test thread reads the list only after
 * waiting for a reply, which orders the two. Each test calls connect before anything else, and
 * shutDown closes the channel and server after every test. Further tests check that methods not
 * overridden answer UNIMPLEMENTED and that the bound service's descriptors match the proto.
 */
package com.lanravio.transmit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.protobuf.Empty;
import io.grpc.BindableService;
import io.grpc.Grpc;
import io.grpc.InsecureChannelCredentials;
import io.grpc.InsecureServerCredentials;
import io.grpc.ManagedChannel;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.StatusRuntimeException;
import io.grpc.protobuf.ProtoMethodDescriptorSupplier;
import io.grpc.protobuf.ProtoServiceDescriptorSupplier;
import io.grpc.stub.BlockingClientCall;
import io.grpc.stub.StreamObserver;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.function.LongFunction;
import java.util.stream.Collectors;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * Calls every method of TransmitService through the stubs of TransmitServiceGrpc over a real
 * channel to a server on a free localhost port.
 */
@Timeout(20)
class TransmitServiceGrpcTest {

  /**
   * JUnit creates a new test instance for each test method by default, so each test starts with an
   * empty list that all of its calls append to, in arrival order.
   */
  private final List<Transmit.Row> received = new CopyOnWriteArrayList<>();
  private Server server;
  private ManagedChannel channel;

  /**
   * Keeps every row that arrives and computes each reply from it, so a reply proves what reached
   * the server.
   */
  private final class RecordingService extends TransmitServiceGrpc.TransmitServiceImplBase {
    @Override
    public void transmitRow(Transmit.Row request, StreamObserver<Empty> responseObserver) {
      // Unary rows are recorded too, so the list holds rows from every kind of call.
      received.add(request);
      responseObserver.onNext(Empty.getDefaultInstance());
      responseObserver.onCompleted();
    }

    @Override
    public void receiveTableMeta(Transmit.Table request,
        StreamObserver<Transmit.Status> responseObserver) {
      // ok is true only when there is at least one column; the message for people with id and name
      // is "people(id,name)".
      responseObserver.onNext(Transmit.Status.newBuilder()
          .setOk(request.getColumnsCount() > 0)
          .setMessage(request.getName() + "(" + String.join(",", request.getColumnsList()) + ")")
          .build());
      responseObserver.onCompleted();
    }

    @Override
    public StreamObserver<Transmit.Row> transmitRows(
        StreamObserver<Transmit.ResultInfo> responseObserver) {
      // List::of wraps the single Row in a one-element list, so each message records one row and
      // adds one to the count.
      return receive(List::of, count ->
          Transmit.ResultInfo.newBuilder().setCount(count).build(), responseObserver);
    }

    @Override
    public StreamObserver<Transmit.DataBatch> transferData(
        StreamObserver<Transmit.TransferResponse> responseObserver) {
      // A batch contributes all its rows, and an empty batch adds none.
      return receive(Transmit.DataBatch::getRowsList, count ->
          Transmit.TransferResponse.newBuilder().setCount(count).build(), responseObserver);
    }

    /** Both streaming calls keep the rows of each message and answer how many this call got. */
    private <M, R> StreamObserver<M> receive(Function<M, List<Transmit.Row>> rows,
        LongFunction<R> reply, StreamObserver<R> responseObserver) {
      return new StreamObserver<M>() {
        // The count belongs to one call, so the second transmitRows call in the first test answers
        // 2, not 5, even though received then holds five rows.
        private long count;

        @Override
        public void onNext(M message) {
          List<Transmit.Row> got = rows.apply(message);
          received.addAll(got);
          count += got.size();
        }

        @Override
        public void onError(Throwable t) {}

        @Override
        public void onCompleted() {
          // The reply is built only on completion, from the total of that call alone.
          responseObserver.onNext(reply.apply(count));
          responseObserver.onCompleted();
        }
      };
    }
  }

  /**
   * Port 0 picks a free port, and the channel targets the port the started server actually bound.
   */
  private void connect(BindableService service) throws Exception {
    server = Grpc.newServerBuilderForPort(0, InsecureServerCredentials.create())
        .addService(service)
        .build()
        .start();
    channel = Grpc.newChannelBuilder(
        "localhost:" + server.getPort(), InsecureChannelCredentials.create()).build();
  }

  @AfterEach
  void shutDown() throws InterruptedException {
    // The channel closes before the server, and each waits at most 5 seconds.
    channel.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
    server.shutdownNow().awaitTermination(5, TimeUnit.SECONDS);
  }

  /**
   * Every row uses table people, and protobuf messages compare by field values, so assertions can
   * compare received rows with freshly built ones.
   */
  private static Transmit.Row row(String... values) {
    return Transmit.Row.newBuilder().setTable("people").addAllValues(List.of(values)).build();
  }

  /** Collects the one reply of an async call, so the test can wait for it. */
  private static <T> StreamObserver<T> into(CompletableFuture<T> reply) {
    // A failed call completes the future exceptionally, so get throws instead of waiting for a
    // value that never comes; onCompleted adds nothing after onNext.
    return new StreamObserver<T>() {
      @Override
      public void onNext(T value) {
        reply.complete(value);
      }

      @Override
      public void onError(Throwable t) {
        reply.completeExceptionally(t);
      }

      @Override
      public void onCompleted() {}
    };
  }

  @Test
  void transmitRowsCountsTheStreamedRowsOnTheAsyncAndBlockingV2Stubs() throws Exception {
    connect(new RecordingService());
    CompletableFuture<Transmit.ResultInfo> reply = new CompletableFuture<>();
    StreamObserver<Transmit.Row> requests =
        TransmitServiceGrpc.newStub(channel).transmitRows(into(reply));
    requests.onNext(row("1", "Ann"));
    requests.onNext(row("2", "Bob"));
    requests.onNext(row("3", "Cy"));
    requests.onCompleted();
    // The server replies only after processing onCompleted, so by the time get returns all three
    // rows are in received.
    assertEquals(3, reply.get().getCount());
    assertEquals(List.of(row("1", "Ann"), row("2", "Bob"), row("3", "Cy")), received);

    BlockingClientCall<Transmit.Row, Transmit.ResultInfo> call =
        TransmitServiceGrpc.newBlockingV2Stub(channel).transmitRows();
    // write returning true shows that each row was accepted on the open call.
    assertTrue(call.write(row("4", "Di")));
    assertTrue(call.write(row("5", "Ed")));
    call.halfClose();
    // This second call has a new counter on the server, so it answers 2.
    assertEquals(2, call.read().getCount());
  }

  @Test
  void transmitRowDeliversTheRowThroughTheBlockingAndFutureStubs() throws Exception {
    connect(new RecordingService());
    assertEquals(Empty.getDefaultInstance(),
        TransmitServiceGrpc.newBlockingStub(channel).transmitRow(row("1", "Ann")));
    // get waits for the reply, so the second row is recorded before the assertion, and the calls
    // run one after the other, so the order is fixed.
    TransmitServiceGrpc.newFutureStub(channel).transmitRow(row("2", "Bob")).get();
    assertEquals(List.of(row("1", "Ann"), row("2", "Bob")), received);
  }

  @Test
  void transferDataCountsTheRowsOfEveryBatch() throws Exception {
    connect(new RecordingService());
    CompletableFuture<Transmit.TransferResponse> reply = new CompletableFuture<>();
    StreamObserver<Transmit.DataBatch> batches =
        TransmitServiceGrpc.newStub(channel).transferData(into(reply));
    batches.onNext(Transmit.DataBatch.newBuilder().addRows(row("1")).addRows(row("2")).build());
    // The empty batch adds no rows, so three batches carry three rows in all.
    batches.onNext(Transmit.DataBatch.getDefaultInstance());
    batches.onNext(Transmit.DataBatch.newBuilder().addRows(row("3")).build());
    batches.onCompleted();
    assertEquals(3, reply.get().getCount());
    assertEquals(List.of(row("1"), row("2"), row("3")), received);
  }

  @Test
  void receiveTableMetaAnswersTheStatusComputedFromTheTable() throws Exception {
    connect(new RecordingService());
    // The blocking V2 stub returns the unary reply directly.
    Transmit.Status status = TransmitServiceGrpc.newBlockingV2Stub(channel).receiveTableMeta(
        Transmit.Table.newBuilder().setName("people").addColumns("id").addColumns("name").build());
    assertTrue(status.getOk());
    assertEquals("people(id,name)", status.getMessage());
  }

  @Test
  void methodsThatAreNotOverriddenAnswerUnimplemented() throws Exception {
    // Only transmitRow is overridden, so every other method keeps the base class behaviour that
    // the test expects to answer UNIMPLEMENTED.
    connect(new TransmitServiceGrpc.TransmitServiceImplBase() {
      @Override
      public void transmitRow(Transmit.Row request, StreamObserver<Empty> responseObserver) {
        responseObserver.onNext(Empty.getDefaultInstance());
        responseObserver.onCompleted();
      }
    });
    // This call succeeding shows the server is serving, so the failures below come from the
    // methods that are not overridden.
    TransmitServiceGrpc.newBlockingStub(channel).transmitRow(row("1"));

    StatusRuntimeException unary = assertThrows(StatusRuntimeException.class, () ->
        TransmitServiceGrpc.newBlockingStub(channel)
            .receiveTableMeta(Transmit.Table.getDefaultInstance()));
    assertEquals(io.grpc.Status.Code.UNIMPLEMENTED, unary.getStatus().getCode());

    BlockingClientCall<Transmit.DataBatch, Transmit.TransferResponse> call =
        TransmitServiceGrpc.newBlockingV2Stub(channel).transferData();
    // Half-closing with no writes is enough to get the answer; the blocking V2 stub raises it on
    // read as a checked StatusException.
    call.halfClose();
    io.grpc.StatusException streaming = assertThrows(io.grpc.StatusException.class, call::read);
    assertEquals(io.grpc.Status.Code.UNIMPLEMENTED, streaming.getStatus().getCode());
  }

  @Test
  void descriptorsNameTheServiceAndResolveEachMethodInTheProto() throws Exception {
    connect(new RecordingService());
    // Server reflection reads the schema through the descriptor that the bound service carries.
    io.grpc.ServiceDescriptor service = server.getServices().get(0).getServiceDescriptor();
    assertEquals(TransmitServiceGrpc.SERVICE_NAME,
        ((ProtoServiceDescriptorSupplier) service.getSchemaDescriptor())
            .getServiceDescriptor().getFullName());
    // Bare names keep the proto's spelling, which is why TransferData is capitalised unlike the
    // others.
    assertEquals(Set.of("transmitRows", "transmitRow", "TransferData", "receiveTableMeta"),
        service.getMethods().stream()
            .map(MethodDescriptor::getBareMethodName)
            .collect(Collectors.toSet()));
    // Each method's schema descriptor resolves to the proto method with the same bare name.
    for (MethodDescriptor<?, ?> method : service.getMethods()) {
      assertEquals(method.getBareMethodName(),
          ((ProtoMethodDescriptorSupplier) method.getSchemaDescriptor())
              .getMethodDescriptor().getName());
    }
  }
}
