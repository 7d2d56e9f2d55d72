// Stand for the service interfaces kotlinx.coroutines loads through ServiceLoader (R8 made each load an
// empty array, so none is implemented), under the names services.ServiceComponent and ServiceExtension.
package services

interface ServiceComponent

interface ServiceExtension
