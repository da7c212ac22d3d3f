/*
 * Defines the gRPC contract and the client and server plumbing for a service with four calls:
 * transmitRows and TransferData are client-streaming (many requests, one reply), while transmitRow
 * and receiveTableMeta are unary. Each method descriptor is built lazily once and then shared by
 * every stub, by the server binding and by the service descriptor. Clients get one of four stub
 * kinds from a Channel, and each stub call opens a new ClientCall from the shared descriptor and
 * the stub's current CallOptions. Servers implement AsyncService, usually through
 * TransmitServiceImplBase, and bindService routes each incoming call to that implementation
 * through MethodHandlers, keyed by an integer method id.
 */
package com.lanravio.transmit;

import static io.grpc.MethodDescriptor.generateFullMethodName;

@io.grpc.stub.annotations.GrpcGenerated
public final class TransmitServiceGrpc {

  /**
   * The private constructor blocks instantiation, since every member is static or nested.
   */
  private TransmitServiceGrpc() {}

  /**
   * The proto package plus service name. With a method name it forms the wire path, e.g.
   * "com.lanravio.transmit.TransmitService/transmitRows", which client and server must match
   * exactly, case included.
   */
  public static final java.lang.String SERVICE_NAME = "com.lanravio.transmit.TransmitService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Transmit.Row,
      Transmit.ResultInfo> getTransmitRowsMethod;

  /**
   * Builds the transmitRows descriptor at most once, using double-checked locking. The first read
   * of the volatile field takes no lock. Only when that read is null does the thread lock the
   * class and check again. The call is client-streaming: any number of Row messages go in and one
   * ResultInfo comes back. The marshallers, built from the default instances, serialize and parse
   * the protobuf messages on the wire.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "transmitRows",
      requestType = Transmit.Row.class,
      responseType = Transmit.ResultInfo.class,
      methodType = io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
  public static io.grpc.MethodDescriptor<Transmit.Row,
      Transmit.ResultInfo> getTransmitRowsMethod() {
    // Copying the field into a local means the common path reads the volatile field only once.
    io.grpc.MethodDescriptor<Transmit.Row, Transmit.ResultInfo> getTransmitRowsMethod;
    if ((getTransmitRowsMethod = TransmitServiceGrpc.getTransmitRowsMethod) == null) {
      synchronized (TransmitServiceGrpc.class) {
        // The second check is needed because another thread may have built the descriptor while
        // this one waited for the lock. Without it, two different descriptor instances could
        // escape.
        if ((getTransmitRowsMethod = TransmitServiceGrpc.getTransmitRowsMethod) == null) {
          // The chained assignment stores into the shared field only after build() returns, so
          // other threads never see a half-built descriptor. The volatile write publishes it to
          // them.
          TransmitServiceGrpc.getTransmitRowsMethod = getTransmitRowsMethod =
              io.grpc.MethodDescriptor.<Transmit.Row, Transmit.ResultInfo>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "transmitRows"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Transmit.Row.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Transmit.ResultInfo.getDefaultInstance()))
              .setSchemaDescriptor(new TransmitServiceMethodDescriptorSupplier("transmitRows"))
              .build();
        }
      }
    }
    return getTransmitRowsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Transmit.Row,
      com.google.protobuf.Empty> getTransmitRowMethod;

  /**
   * Same lazy, locked construction as above, for a unary call that sends one Row and expects an
   * empty reply.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "transmitRow",
      requestType = Transmit.Row.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Transmit.Row,
      com.google.protobuf.Empty> getTransmitRowMethod() {
    io.grpc.MethodDescriptor<Transmit.Row, com.google.protobuf.Empty> getTransmitRowMethod;
    if ((getTransmitRowMethod = TransmitServiceGrpc.getTransmitRowMethod) == null) {
      synchronized (TransmitServiceGrpc.class) {
        if ((getTransmitRowMethod = TransmitServiceGrpc.getTransmitRowMethod) == null) {
          TransmitServiceGrpc.getTransmitRowMethod = getTransmitRowMethod =
              io.grpc.MethodDescriptor.<Transmit.Row, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "transmitRow"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Transmit.Row.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new TransmitServiceMethodDescriptorSupplier("transmitRow"))
              .build();
        }
      }
    }
    return getTransmitRowMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Transmit.DataBatch,
      Transmit.TransferResponse> getTransferDataMethod;

  /**
   * The wire name here is "TransferData" with a capital T, while the Java methods use
   * transferData. The remote side matches the quoted string, case included, not the Java name. The
   * call is client-streaming: many DataBatch messages go in and one TransferResponse comes back.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "TransferData",
      requestType = Transmit.DataBatch.class,
      responseType = Transmit.TransferResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
  public static io.grpc.MethodDescriptor<Transmit.DataBatch,
      Transmit.TransferResponse> getTransferDataMethod() {
    io.grpc.MethodDescriptor<Transmit.DataBatch, Transmit.TransferResponse> getTransferDataMethod;
    if ((getTransferDataMethod = TransmitServiceGrpc.getTransferDataMethod) == null) {
      synchronized (TransmitServiceGrpc.class) {
        if ((getTransferDataMethod = TransmitServiceGrpc.getTransferDataMethod) == null) {
          TransmitServiceGrpc.getTransferDataMethod = getTransferDataMethod =
              io.grpc.MethodDescriptor.<Transmit.DataBatch, Transmit.TransferResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "TransferData"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Transmit.DataBatch.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Transmit.TransferResponse.getDefaultInstance()))
              .setSchemaDescriptor(new TransmitServiceMethodDescriptorSupplier("TransferData"))
              .build();
        }
      }
    }
    return getTransferDataMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Transmit.Table,
      Transmit.Status> getReceiveTableMetaMethod;

  /**
   * Unary call that sends one Table and receives one Status, built with the same double-checked
   * locking as the other descriptors.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "receiveTableMeta",
      requestType = Transmit.Table.class,
      responseType = Transmit.Status.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Transmit.Table,
      Transmit.Status> getReceiveTableMetaMethod() {
    io.grpc.MethodDescriptor<Transmit.Table, Transmit.Status> getReceiveTableMetaMethod;
    if ((getReceiveTableMetaMethod = TransmitServiceGrpc.getReceiveTableMetaMethod) == null) {
      synchronized (TransmitServiceGrpc.class) {
        if ((getReceiveTableMetaMethod = TransmitServiceGrpc.getReceiveTableMetaMethod) == null) {
          TransmitServiceGrpc.getReceiveTableMetaMethod = getReceiveTableMetaMethod =
              io.grpc.MethodDescriptor.<Transmit.Table, Transmit.Status>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "receiveTableMeta"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Transmit.Table.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Transmit.Status.getDefaultInstance()))
              .setSchemaDescriptor(new TransmitServiceMethodDescriptorSupplier("receiveTableMeta"))
              .build();
        }
      }
    }
    return getReceiveTableMetaMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static TransmitServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous factory lets the shared stub base class create this concrete stub type.
    // AbstractStub.newStub passes it the channel with default CallOptions.
    io.grpc.stub.AbstractStub.StubFactory<TransmitServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<TransmitServiceStub>() {
        @java.lang.Override
        public TransmitServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new TransmitServiceStub(channel, callOptions);
        }
      };
    // The returned stub carries default call options. Deadlines or other options are added
    // afterwards through the stub's with... methods, which return copies.
    return TransmitServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static TransmitServiceBlockingV2Stub newBlockingV2Stub(
      io.grpc.Channel channel) {
    // Same factory pattern, producing the blocking stub that also exposes the client-streaming
    // calls as BlockingClientCall objects.
    io.grpc.stub.AbstractStub.StubFactory<TransmitServiceBlockingV2Stub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<TransmitServiceBlockingV2Stub>() {
        @java.lang.Override
        public TransmitServiceBlockingV2Stub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new TransmitServiceBlockingV2Stub(channel, callOptions);
        }
      };
    return TransmitServiceBlockingV2Stub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static TransmitServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same factory pattern, for the blocking stub that offers only the two unary calls.
    io.grpc.stub.AbstractStub.StubFactory<TransmitServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<TransmitServiceBlockingStub>() {
        @java.lang.Override
        public TransmitServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new TransmitServiceBlockingStub(channel, callOptions);
        }
      };
    return TransmitServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static TransmitServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same factory pattern, for the future stub, which also covers only the unary calls.
    io.grpc.stub.AbstractStub.StubFactory<TransmitServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<TransmitServiceFutureStub>() {
        @java.lang.Override
        public TransmitServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          return new TransmitServiceFutureStub(channel, callOptions);
        }
      };
    return TransmitServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server-side contract. Every default method answers the caller with UNIMPLEMENTED, so an
   * implementation overrides only the calls it actually serves. Streaming methods return a
   * StreamObserver that receives the client's messages. Unary methods get the request object
   * directly and must finish by calling onNext and onCompleted, or onError, on responseObserver.
   */
  public interface AsyncService {

    default io.grpc.stub.StreamObserver<Transmit.Row> transmitRows(
        io.grpc.stub.StreamObserver<Transmit.ResultInfo> responseObserver) {
      // Sends UNIMPLEMENTED on the response observer and returns an observer that discards
      // whatever rows the client still sends.
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getTransmitRowsMethod(), responseObserver);
    }

    default void transmitRow(Transmit.Row request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getTransmitRowMethod(), responseObserver);
    }

    default io.grpc.stub.StreamObserver<Transmit.DataBatch> transferData(
        io.grpc.stub.StreamObserver<Transmit.TransferResponse> responseObserver) {
      return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getTransferDataMethod(), responseObserver);
    }

    default void receiveTableMeta(Transmit.Table request,
        io.grpc.stub.StreamObserver<Transmit.Status> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getReceiveTableMetaMethod(), responseObserver);
    }
  }

  /**
   * Base class for the server implementation of the service TransmitService.
   */
  public static abstract class TransmitServiceImplBase
      implements io.grpc.BindableService, AsyncService {

    /**
     * Marked final so a subclass cannot change how the service is registered. It simply hands this
     * instance to the static bindService.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return TransmitServiceGrpc.bindService(this);
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service TransmitService.
   */
  public static final class TransmitServiceStub
      extends io.grpc.stub.AbstractAsyncStub<TransmitServiceStub> {
    /**
     * The constructor is private, so instances come only from newStub or from build.
     */
    private TransmitServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever a with... method derives a copy with new CallOptions, so
     * this must return the same stub type.
     */
    @java.lang.Override
    protected TransmitServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new TransmitServiceStub(channel, callOptions);
    }

    /**
     * The returned observer is the sending side. Call onNext once per Row and then onCompleted.
     * The single ResultInfo, or an error status, arrives on responseObserver.
     */
    public io.grpc.stub.StreamObserver<Transmit.Row> transmitRows(
        io.grpc.stub.StreamObserver<Transmit.ResultInfo> responseObserver) {
      return io.grpc.stub.ClientCalls.asyncClientStreamingCall(
          getChannel().newCall(getTransmitRowsMethod(), getCallOptions()), responseObserver);
    }

    /**
     * Starts the call without blocking. The Empty reply or the failure is delivered to
     * responseObserver.
     */
    public void transmitRow(Transmit.Row request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getTransmitRowMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Works like transmitRows: push DataBatch messages into the returned observer and end with
     * onCompleted. The TransferResponse then arrives on responseObserver.
     */
    public io.grpc.stub.StreamObserver<Transmit.DataBatch> transferData(
        io.grpc.stub.StreamObserver<Transmit.TransferResponse> responseObserver) {
      return io.grpc.stub.ClientCalls.asyncClientStreamingCall(
          getChannel().newCall(getTransferDataMethod(), getCallOptions()), responseObserver);
    }

    /**
     * Non-blocking unary call. The Status reply goes to responseObserver.
     */
    public void receiveTableMeta(Transmit.Table request,
        io.grpc.stub.StreamObserver<Transmit.Status> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getReceiveTableMetaMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service TransmitService.
   */
  public static final class TransmitServiceBlockingV2Stub
      extends io.grpc.stub.AbstractBlockingStub<TransmitServiceBlockingV2Stub> {
    private TransmitServiceBlockingV2Stub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected TransmitServiceBlockingV2Stub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new TransmitServiceBlockingV2Stub(channel, callOptions);
    }

    /**
     * Returns a BlockingClientCall through which the caller writes Rows, half-closes, and reads
     * the single ResultInfo. Each of those operations blocks the calling thread.
     */
    @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/10918")
    public io.grpc.stub.BlockingClientCall<Transmit.Row, Transmit.ResultInfo>
        transmitRows() {
      return io.grpc.stub.ClientCalls.blockingClientStreamingCall(
          getChannel(), getTransmitRowsMethod(), getCallOptions());
    }

    /**
     * Blocks until the Empty reply arrives. A non-OK status is thrown as a StatusRuntimeException.
     */
    public com.google.protobuf.Empty transmitRow(Transmit.Row request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getTransmitRowMethod(), getCallOptions(), request);
    }

    @io.grpc.ExperimentalApi("https://github.com/grpc/grpc-java/issues/10918")
    public io.grpc.stub.BlockingClientCall<Transmit.DataBatch, Transmit.TransferResponse>
        transferData() {
      // Same blocking client-streaming handle, for sending DataBatch messages and reading one
      // TransferResponse.
      return io.grpc.stub.ClientCalls.blockingClientStreamingCall(
          getChannel(), getTransferDataMethod(), getCallOptions());
    }

    /**
     * Blocks for the Status reply. Failures are thrown as a StatusRuntimeException.
     */
    public Transmit.Status receiveTableMeta(Transmit.Table request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getReceiveTableMetaMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do limited synchronous rpc calls to service TransmitService.
   */
  public static final class TransmitServiceBlockingStub
      extends io.grpc.stub.AbstractBlockingStub<TransmitServiceBlockingStub> {
    private TransmitServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected TransmitServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new TransmitServiceBlockingStub(channel, callOptions);
    }

    /**
     * This stub exposes only the two unary calls. The client-streaming calls require the async
     * stub or the V2 blocking stub.
     */
    public com.google.protobuf.Empty transmitRow(Transmit.Row request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getTransmitRowMethod(), getCallOptions(), request);
    }

    /**
     * Blocking unary call, identical in behaviour to the V2 stub's version.
     */
    public Transmit.Status receiveTableMeta(Transmit.Table request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getReceiveTableMetaMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service TransmitService.
   */
  public static final class TransmitServiceFutureStub
      extends io.grpc.stub.AbstractFutureStub<TransmitServiceFutureStub> {
    private TransmitServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected TransmitServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new TransmitServiceFutureStub(channel, callOptions);
    }

    /**
     * Returns immediately. The ListenableFuture completes with Empty, or fails with the call's
     * status exception.
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> transmitRow(
        Transmit.Row request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getTransmitRowMethod(), getCallOptions()), request);
    }

    /**
     * Future-based unary call. The future resolves to the Status reply or fails with the call
     * status.
     */
    public com.google.common.util.concurrent.ListenableFuture<Transmit.Status> receiveTableMeta(
        Transmit.Table request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getReceiveTableMetaMethod(), getCallOptions()), request);
    }
  }

  /**
   * Each id selects a switch branch in MethodHandlers. Ids 0 and 1 are unary and go to the invoke
   * that takes a request. Ids 2 and 3 are streaming and go to the invoke that takes only an
   * observer. Each id must be unique and must match the handler wrapper chosen in bindService.
   */
  private static final int METHODID_TRANSMIT_ROW = 0;
  private static final int METHODID_RECEIVE_TABLE_META = 1;
  private static final int METHODID_TRANSMIT_ROWS = 2;
  private static final int METHODID_TRANSFER_DATA = 3;

  /**
   * One class implements all four handler interfaces, so a single type can serve any call kind.
   * The server-streaming signature is the same as the unary one, and the bidi signature is the
   * same as the client-streaming one. Which invoke runs depends on the ServerCalls wrapper that
   * bindService puts around the handler.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AsyncService serviceImpl;
    private final int methodId;

    MethodHandlers(AsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // For example, bindService pairs the transmitRow descriptor with id 0 inside asyncUnaryCall,
      // so an incoming transmitRow lands in the first case here. The unchecked casts hold only
      // because each id is registered with the descriptor whose types they name.
      switch (methodId) {
        case METHODID_TRANSMIT_ROW:
          serviceImpl.transmitRow((Transmit.Row) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_RECEIVE_TABLE_META:
          serviceImpl.receiveTableMeta((Transmit.Table) request,
              (io.grpc.stub.StreamObserver<Transmit.Status>) responseObserver);
          break;
        // Reached only if an id were registered under the wrong call kind, for example a streaming
        // id wrapped in asyncUnaryCall.
        default:
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Hands the response observer to the implementation and returns its request observer, which
      // the server feeds with the client's messages.
      switch (methodId) {
        case METHODID_TRANSMIT_ROWS:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.transmitRows(
              (io.grpc.stub.StreamObserver<Transmit.ResultInfo>) responseObserver);
        case METHODID_TRANSFER_DATA:
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.transferData(
              (io.grpc.stub.StreamObserver<Transmit.TransferResponse>) responseObserver);
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Builds the server registration from the shared service descriptor. Each addMethod pairs a
   * method descriptor with a wrapper matching its call kind: asyncClientStreamingCall for the two
   * streaming calls and asyncUnaryCall for the two unary ones. A method added here with the wrong
   * id or wrapper would reach the AssertionError in MethodHandlers at call time.
   */
  public static final io.grpc.ServerServiceDefinition bindService(AsyncService service) {
    return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
        .addMethod(
          getTransmitRowsMethod(),
          io.grpc.stub.ServerCalls.asyncClientStreamingCall(
            new MethodHandlers<
              Transmit.Row,
              Transmit.ResultInfo>(
                service, METHODID_TRANSMIT_ROWS)))
        .addMethod(
          getTransmitRowMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Transmit.Row,
              com.google.protobuf.Empty>(
                service, METHODID_TRANSMIT_ROW)))
        .addMethod(
          getTransferDataMethod(),
          io.grpc.stub.ServerCalls.asyncClientStreamingCall(
            new MethodHandlers<
              Transmit.DataBatch,
              Transmit.TransferResponse>(
                service, METHODID_TRANSFER_DATA)))
        .addMethod(
          getReceiveTableMetaMethod(),
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              Transmit.Table,
              Transmit.Status>(
                service, METHODID_RECEIVE_TABLE_META)))
        .build();
  }

  /**
   * Supplies protobuf schema descriptors so tools such as server reflection can see the proto
   * definitions. The file descriptor comes from Transmit.getDescriptor(), and the service is then
   * looked up by the name "TransmitService". That lookup returns null if the file declares no
   * service with that name.
   */
  private static abstract class TransmitServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    TransmitServiceBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return Transmit.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("TransmitService");
    }
  }

  /**
   * A file-level supplier with no extra state. It is attached to the whole ServiceDescriptor, not
   * to individual methods.
   */
  private static final class TransmitServiceFileDescriptorSupplier
      extends TransmitServiceBaseDescriptorSupplier {
    TransmitServiceFileDescriptorSupplier() {}
  }

  /**
   * Per-method supplier, attached to each method descriptor. Its methodName must match the proto
   * method name exactly, for example "TransferData" with the capital T.
   */
  private static final class TransmitServiceMethodDescriptorSupplier
      extends TransmitServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final java.lang.String methodName;

    TransmitServiceMethodDescriptorSupplier(java.lang.String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves the method lazily by name inside the service descriptor. If the name does not
      // match, findMethodByName returns null.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached service descriptor, published through the same volatile, double-checked pattern as the
   * method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the single shared ServiceDescriptor listing all four methods. bindService uses it to
   * build the server definition.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (TransmitServiceGrpc.class) {
        // The field is read again under the lock because another thread may have finished building
        // it while this one waited.
        result = serviceDescriptor;
        if (result == null) {
          // The four method getters are called while this thread already holds the class lock.
          // Java monitors are reentrant, so their own synchronized blocks on the same class do not
          // deadlock. Each method descriptor is therefore built or reused before the service
          // descriptor is published.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new TransmitServiceFileDescriptorSupplier())
              .addMethod(getTransmitRowsMethod())
              .addMethod(getTransmitRowMethod())
              .addMethod(getTransferDataMethod())
              .addMethod(getReceiveTableMetaMethod())
              .build();
        }
      }
    }
    return result;
  }
}
